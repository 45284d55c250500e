/*
 * Shows the electronic-invoice screen, which has two tabs: a company invoice and a personal
 * invoice. start() puts the selected month bills and the amount into the Intent. The pager adapter
 * reads both values lazily and copies them, under the same keys, into the arguments of each tab
 * fragment it creates. Tab titles and pages come from one adapter, and the tab layout is bound to
 * the pager.
 */
package com.pelreren.client3.wannapark.bill

import com.pelreren.client3.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.pelreren.base.BaseTransStatusBarActivity
import com.pelreren.base.util.AndroidBug5497Workaround
import com.pelreren.client3.wannapark.bill.fragment.WannaParkBillCompanyCommitFragment
import com.pelreren.client3.wannapark.bill.fragment.WannaParkBillPersonalCommitFragment
import com.pelreren.client3.wannapark.bill.model.WannaParkBillMonthModel
import kotlinx.android.synthetic.main.wannapark_bill_commit_activity.*

/**
 * 开具电子发票（公司发票 / 个人发票两个页签）
 */
class WannaParkBillCommitActivity : BaseTransStatusBarActivity(){

    // The !! throws if the Intent carries no bill list, so the screen must be opened through
    // start(). Because the value is lazy, it is read only when the first page is built.
    private val bills by lazy { intent.getParcelableArrayListExtra<WannaParkBillMonthModel>(KEY_DATA)!! }
    private val amount by lazy { intent.getStringExtra(KEY_AMOUNT) }

    companion object{
        private const val KEY_DATA = "KEY_DATA"
        private const val KEY_AMOUNT = "KEY_AMOUNT"

        /**
         * The keys used here are the same keys the fragments receive in their arguments, so
         * callers and fragments share one naming.
         */
        fun start(activity: Activity,bills:ArrayList<WannaParkBillMonthModel>, amount:String){
            Intent(activity, WannaParkBillCommitActivity::class.java).run {
                putParcelableArrayListExtra(KEY_DATA,bills)
                putExtra(KEY_AMOUNT,amount)
                activity.startActivity(this)
            }
        }
    }

    private val vpAdapter by lazy {
        object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(pos: Int): Fragment {
                // Position 0 is the company fragment and every other position is the personal
                // fragment. Each fragment gets a fresh Bundle holding the same bills and amount.
                val f = if (pos == 0) WannaParkBillCompanyCommitFragment() else WannaParkBillPersonalCommitFragment()
                f.arguments = Bundle().apply {
                    this.putParcelableArrayList(KEY_DATA, bills)
                    this.putString(KEY_AMOUNT,amount)
                }
                return f
            }

            override fun getCount(): Int = 2

            override fun getPageTitle(position: Int): CharSequence {
                // These titles match the order used in getItem, so tab 0 is labelled as the
                // company invoice.
                return if(position == 0) "公司发票" else "个人发票"
            }
        }
    }

    override fun layoutRes(): Int = R.layout.wannapark_bill_commit_activity

    override fun initView() {
        setViewMarginTop(tb_title)
        setBarBack()
        setBarTitle("开具电子发票")
        // The tabs take their labels from getPageTitle once the adapter below is attached.
        tb_title.setupWithViewPager(viewPager)
        // Swiping between pages is turned off, so the page changes only when a tab is selected.
        viewPager.setScrollable(false)
        viewPager.adapter = vpAdapter
        AndroidBug5497Workaround.assistActivity(this)
    }
}
