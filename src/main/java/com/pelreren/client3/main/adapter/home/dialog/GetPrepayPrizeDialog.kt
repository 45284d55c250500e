/*
 * Shows a prize summary dialog. newInstance() packs the draw count, code count, lottery code list,
 * power value and a url into the fragment arguments, and the lazy fields read them back when
 * initData() runs. initData wires the close and go-prize buttons and writes the power value. It
 * builds two count texts whose spans style only the number, and lists the codes in a three-column
 * grid. If arguments are absent, the fields fall back to 0, an empty list or an empty string.
 */
package com.pelreren.client3.main.adapter.home.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.BaseDialogFragment
import com.pelreren.base.adapter.ComAdapter
import com.pelreren.base.adapter.ComHolder
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.home.util.PrepayRouter
import com.pelreren.lib3.view.util.DisplayUtil

class GetPrepayPrizeDialog : BaseDialogFragment() {

    /**
     * Bundle.getInt already returns 0 for a missing key, so the ?: 0 only applies when arguments
     * itself is null.
     */
    private val eggCount: Int by lazyUnLock { arguments?.getInt(KEY_EGG_COUNT) ?: 0 }

    private val codeCount: Int by lazyUnLock { arguments?.getInt(KEY_CODE_COUNT) ?: 0 }

    private val lotteryCodeList: ArrayList<String> by lazyUnLock {
        arguments?.getStringArrayList(
            KEY_LOTTERY_CODE_LIST
        ) ?: arrayListOf()
    }

    private val powerValue: Int by lazyUnLock { arguments?.getInt(KEY_POWER_VALUE) ?: 0 }

    private val url: String by lazyUnLock { arguments?.getString(KEY_URL) ?: "" }

    /**
     * Created on first use in initData; it shows lotteryCodeList directly, one code per cell
     * through tvCode.
     */
    private val lotteryCodeAdapter by lazy {
        object : ComAdapter<String>(context, R.layout.prepay_lottery_code_item, lotteryCodeList) {
            override fun convert(holder: ComHolder, bean: String) {
                holder.setText(R.id.tvCode, bean)
            }
        }
    }

    companion object {
        private const val KEY_EGG_COUNT = "KEY_EGG_COUNT"
        private const val KEY_CODE_COUNT = "KEY_CODE_COUNT"
        private const val KEY_LOTTERY_CODE_LIST = "KEY_LOTTERY_CODE_LIST"
        private const val KEY_POWER_VALUE = "KEY_POWER_VALUE"
        private const val KEY_URL = "KEY_URL"

        @JvmStatic
        fun newInstance(
            eggCount: Int,
            codeCount: Int,
            lotteryCodeList: ArrayList<String>,
            powerValue: Int,
            url: String
        ): GetPrepayPrizeDialog {
            val fragment = GetPrepayPrizeDialog()
            val bundle = Bundle()
            bundle.putInt(KEY_EGG_COUNT, eggCount)
            bundle.putInt(KEY_CODE_COUNT, codeCount)
            bundle.putStringArrayList(KEY_LOTTERY_CODE_LIST, lotteryCodeList)
            bundle.putInt(KEY_POWER_VALUE, powerValue)
            bundle.putString(KEY_URL, url)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResID(): Int = R.layout.dialog_get_prepay_prize

    override fun initData() {

        mRootView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        mRootView.findViewById<ImageView>(R.id.ivGoPrize).setOnClickListener {
            // Routes with the stored url, which is empty when none was given; requireContext()
            // throws if the fragment is not attached.
            PrepayRouter.goEggPrize(requireContext(), url)
            dismiss()
        }
        mRootView.findViewById<TextView>(R.id.tvElectricity).apply {
            text = powerValue.toString()
        }
        mRootView.findViewById<TextView>(R.id.tvEggCount).apply {
            // The prefix "可抽奖 " is four characters, so spans from 4 to length-2 cover just the
            // number and leave out the trailing " 次". For eggCount = 12 the text has length 8, and
            // the spans cover indices 4 to 6, the "12".
            text =
                SpannableString("可抽奖 $eggCount 次").apply {
                    setSpan(
                        ForegroundColorSpan(this@GetPrepayPrizeDialog.resources.getColor(R.color.frcolor7)),
                        4,
                        length - 2,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        4,
                        length - 2,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Sets the number to 14sp, converted to pixels with mContext.
                    setSpan(
                        AbsoluteSizeSpan(DisplayUtil.sp2px(mContext, 14.0f)),
                        4,
                        length - 2,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        }
        mRootView.findViewById<TextView>(R.id.tvCodeCount).text =
            SpannableString("获得锦鲤码 $codeCount 个").apply {
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.frcolor7)),
                    6,
                    length - 2,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    6,
                    length - 2,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(DisplayUtil.sp2px(mContext, 14.0f)),
                    6,
                    length - 2,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        mRootView.findViewById<RecyclerView>(R.id.recyclerView).run {
            // Three codes per row; every entry of the list taken from the arguments gets a cell.
            layoutManager = GridLayoutManager(this@GetPrepayPrizeDialog.context, 3)
            adapter = lotteryCodeAdapter
        }
    }
}
