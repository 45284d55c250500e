/*
 * A bottom dialog with two wheels: one picks on or off, the other picks a duration from 0.5 to
 * 24.0 hours in 0.5 steps. `create` puts the starting state into the arguments, and `initData`
 * reads them back to fill and preselect the wheels. The time wheel's visibility always copies the
 * tip text's, which follows the on/off wheel. Complete reads both wheels, passes the result to
 * `timingTimeChoseCallBack` and dismisses; cancel only dismisses.
 */
package com.pelreren.iehp.smart.shkit.activity.home.timing

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.lib.WheelView
import com.bigkoo.pickerview.listener.OnItemSelectedListener
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseDialogFragment
import com.pelreren.iehp.smart.shkit.util.DisplayUtil

class TimingOptionDialogFragment : BaseDialogFragment() {

    interface TimingTimeChoseCallBack {
        /**
         * [enable] :
         *      true-开启定时
         *      false-关闭定时
         * [timingTime] :
         *      定时时间
         */
        fun onTimingTimeChose(enable: Boolean, timingTime: Float)
    }

    companion object {
        private const val KEY_ENABLE = "KEY_ENABLE"
        private const val KEY_CHOSE_TIME = "KEY_CHOSE_TIME"

        @JvmStatic
        fun create(enable: Boolean, choseTime: Float): TimingOptionDialogFragment {
            val instance = TimingOptionDialogFragment()
            val args = Bundle()
            args.putBoolean(KEY_ENABLE, enable)
            args.putFloat(KEY_CHOSE_TIME, choseTime)
            instance.arguments = args
            return instance
        }
    }

    /**
     * This is not stored in the arguments and must be set by the host after `create`. While it is
     * null, complete only dismisses.
     */
    var timingTimeChoseCallBack: TimingTimeChoseCallBack? = null

    /**
     * Index 0 means on and index 1 means off; the complete handler and the selection listener both
     * depend on this order.
     */
    private val enableOption = arrayListOf("定时设置", "关闭定时")
    private val timeOption = arrayListOf<String>().apply {
        // Dividing 5..240 in steps of 5 by 10 gives 48 strings, "0.5", "1.0" up to "24.0", so
        // index n holds (n+1)×0.5 hours.
        for (i in 5..240 step 5) {
            add((i / 10f).toString())
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWindowAnimations(): Int {
        return R.style.MyDialogFragmentStyle
    }

    override fun getLayoutResID(): Int {
        return R.layout.dialog_fragment_timing_option_setting
    }

    override fun initData() {
        // When there are no arguments, timing defaults to off and the time to 0.5. A stored time
        // of 0 is also raised to 0.5 so it maps to index 0.
        val enable = arguments?.getBoolean(KEY_ENABLE) ?: false
        val choseTime = (arguments?.getFloat(KEY_CHOSE_TIME) ?: 0.5f).coerceAtLeast(0.5f)
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        requireView().findViewById<TextView>(R.id.tvComplete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                timingTimeChoseCallBack?.let { callBack ->
                    val enableTiming = requireView().findViewById<WheelView>(R.id.wv_enable).getCurrentItem() == 0
                    // The time is read even when "off" is chosen. The label is parsed back to a
                    // float, so index 3 gives "2.0", which becomes 2.0f.
                    val optionValue = timeOption[requireView().findViewById<WheelView>(R.id.wv_time).getCurrentItem()]
                    callBack.onTimingTimeChose(enableTiming, optionValue.toFloat())
                }
                dismiss()
            }
        })

        requireView().findViewById<WheelView>(R.id.wv_enable).adapter = ArrayWheelAdapter(enableOption)
        requireView().findViewById<WheelView>(R.id.wv_time).adapter = ArrayWheelAdapter(timeOption)

        requireView().findViewById<WheelView>(R.id.wv_enable).setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                // `INVISIBLE` keeps the layout space, so the dialog does not change size when
                // switching between on and off.
                requireView().findViewById<TextView>(R.id.tv_tip).visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
                requireView().findViewById<WheelView>(R.id.wv_time).visibility = requireView().findViewById<TextView>(R.id.tv_tip).visibility
            }

        })
        // The time index truncates: 2.0 hours gives (2.0−0.5)/0.5 = 3, the item "2.0", while 1.2
        // gives 1.4, which truncates to item 1, "1.0".
        requireView().findViewById<WheelView>(R.id.wv_enable).currentItem = if (enable) 0 else 1
        // options start at 0.5 hours and go up in steps of 0.5
        requireView().findViewById<WheelView>(R.id.wv_time).currentItem = ((choseTime - 0.5f) / 0.5f).toInt()
        // The initial visibility is set directly from `enable` here rather than left to the
        // selection listener.
        requireView().findViewById<TextView>(R.id.tv_tip).visibility = if (enable) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<WheelView>(R.id.wv_time).visibility = requireView().findViewById<TextView>(R.id.tv_tip).visibility
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window?.let { window ->
            window.setBackgroundDrawable(null
            )
            // The dialog height is fixed at 375 dp, converted to pixels for this context.
            window.attributes = window.attributes.apply { height = DisplayUtil.dip2px(context, 375f) }
        }
    }

}
