/*
 * Shows the user's coupons as four tabs over a ViewPager2, and lets them redeem a coupon code.
 * Each tab TextView stores its index as a tag, and a tab click moves the pager to that index. The
 * pager's page-selected callback then calls setTab, so the tab styling always follows the page.
 * The exchange flow runs from the dialog in onExchangeSumbit to onDoCouponPayClick, which posts
 * the code over HTTP, and then to dealCouponExchange, which posts a refresh event when the
 * exchange succeeds.
 */
package com.pelreren.client3.user.coupon

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.user.base.CommonWebViewActivity
import com.pelreren.client3.user.model.CouponExchangeResult
import com.pelreren.client3.user.model.UserConfig
import com.pelreren.client3.user.view.EditTextDialog
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener

import org.greenrobot.eventbus.EventBus

class CouponActivity : BaseCoroutineActivity() {

    /**
     * Page to open first, taken from the extra that start writes, or 0 if absent; it indexes
     * tabTvList directly, so it must be between 0 and 3.
     */
    private val tabIndex: Int by lazyUnLock {
        intent.getIntExtra(
            KEY_TAB_INDEX,
            0,
        )
    }

    private val tabTvList by lazyUnLock {
        arrayOf<TextView>(
            findViewById(R.id.tv_tab1),
            findViewById(R.id.tv_tab2),
            findViewById(R.id.tv_tab3),
            findViewById(R.id.tv_tab4),
        )
    }

    /**
     * Casts the clicked view's tag back to the page index that initView stored on it.
     */
    private val tabClickListener by lazyUnLock {
        View.OnClickListener {
            findViewById<ViewPager2>(R.id.vp_container).setCurrentItem(
                it.tag as Int,
            )
        }
    }

    private val adapter by lazyUnLock {
        CouponPagerAdapter(this@CouponActivity)
    }

    companion object {

        private const val KEY_TAB_INDEX="KEY_TAB_INDEX"
        @JvmStatic
        fun start(
            context: Context,
            index: Int,
        ) {
            val intent = Intent(context, CouponActivity::class.java)
            intent.putExtra(KEY_TAB_INDEX, index)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setContentView(R.layout.activity_coupon)

        this.setTitle("我的优惠券")

        findViewById<TextView>(R.id.tv_header_right).apply {
            visibility = View.GONE
        }

        findViewById<ViewPager2>(
            R.id.vp_container,
        )
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Fires for swipes and for tab clicks, so setTab runs on every page change.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    setTab(position)
                }
            })
        findViewById<ViewPager2>(R.id.vp_container).adapter = adapter

        // The tag set here is the index that tabClickListener reads as Int.
        tabTvList.forEachIndexed { index, item ->
            item.tag = index
            item.setOnClickListener(tabClickListener)
        }

        // Styles the first tab before any page change. The click then selects the requested page;
        // for example, tabIndex 3 leads to setCurrentItem(3), then onPageSelected(3), then
        // setTab(3).
        setTab(0)
        tabTvList[tabIndex].performClick()
    }

    /**
     * Resets all four tabs to 14sp regular text, then makes the chosen one 16sp and bold.
     */
    private fun setTab(int: Int) {
        tabTvList.forEach {
            it.paint.isFakeBoldText = false
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            it.setTextColor(ContextCompat.getColor(this, R.color.color323246))
        }

        tabTvList[int].paint.isFakeBoldText = true
        tabTvList[int].setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        tabTvList[int].setTextColor(ContextCompat.getColor(this, R.color.colorFED20E))

        // The exchange button appears only on page 3, which the adapter fills with
        // ShopCouponListFragment.
        if (int == 3) {
            findViewById<Button>(R.id.exchange).visible()
        } else {
            findViewById<Button>(R.id.exchange).gone()
        }
    }

    override fun initData() {
    }

    /**
     * 打开优惠券说明页
     */
    fun onRightClick(view: View) {
        val intent =
            Intent(this, CommonWebViewActivity::class.java)
        intent.putExtra("title", getString(R.string.coupon_instructions))
        intent.putExtra("url", UserConfig.AGREEMENT_COUPON)
        startActivity(intent)
    }

    fun onExchangeSumbit(view: View) {
        val builder: EditTextDialog.Builder =
            EditTextDialog.Builder(this)
        builder.setCancelListener(DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        })
        // Takes the text entered in the builder's dialog as the coupon code.
        builder.setSureListener(DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
            val context = builder.context_text
            onDoCouponPayClick(context)
            dialog.dismiss()
        })
        builder.createDialog().show()
    }

    /**
     * 优惠券兑换
     * @param str
     */
    fun onDoCouponPayClick(str: String?) {
        // A null or empty code shows a hint and sends no request, so the !! below only sees
        // non-empty text.
        if (TextUtils.isEmpty(str)) {
            showToast(resources.getString(R.string.toast_coupon_hint))
            return
        }
        // Closed again in onFailed or in dealCouponExchange.
        loadingDialog.showDialog()
        val params: MutableMap<String, Any> = HashMap()
        params["code"] = str!!
        HttpClient.post(UserConfig.COUPON_EXCHANGE_URL, params, object : SimpleHttpListener<CouponExchangeResult>() {
            override fun onSucceed(result: CouponExchangeResult) {
                dealCouponExchange(result)
            }

            override fun onFailed(result: CouponExchangeResult) {
                loadingDialog.closeDialog()
                showToast(result.desc, result.code)
            }
        })
    }

    protected fun dealCouponExchange(obj: CouponExchangeResult) {
        loadingDialog.closeDialog()
        // A successful call can still carry a non-10000 code, which shows the server's desc. On
        // 10000, CouponListRefreshEvent lets EventBus subscribers reload their coupon lists.
        if (obj.code.toInt() == 10000) {
            EventBus.getDefault().post(CouponListRefreshEvent())
            showToast(resources.getString(R.string.exchange_success))
        } else {
            showToast(obj.desc, obj.code)
        }
    }
}
