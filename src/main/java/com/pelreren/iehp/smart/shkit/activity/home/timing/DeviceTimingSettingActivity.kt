/*
 * Lets the user turn a timer on or off and pick its length in hours, then hands the choice back to
 * the screen that opened it. `start` passes the current on/off flag and time as extras. `initView`
 * reads them into `enable` and `curTimeChose` and opens `TimingOptionDialogFragment` when the tip
 * text is tapped. The dialog writes its choice back into those same two fields through
 * `onTimingTimeChose`. The confirm button calls `save`, which returns the time in a result intent
 * that the caller reads with `getTimingTimeResult`.
 */
package com.pelreren.iehp.smart.shkit.activity.home.timing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.view.TitleBar

class DeviceTimingSettingActivity : BaseActivity(), TimingOptionDialogFragment.TimingTimeChoseCallBack {

    companion object {
        /**
         * The launch uses this request code for both activity and fragment callers, so the caller
         * must match it in `onActivityResult`.
         */
        const val REQUEST_CODE = 10086
        private const val KEY_ENABLE = "KEY_ENABLE"
        private const val KEY_CHOSE_TIME = "KEY_CHOSE_TIME"

        /**
         * A result of 0 means timing was turned off at save; the 0.5 default applies only when the
         * extra is absent.
         */
        @JvmStatic
        fun getTimingTimeResult(intent: Intent): Float = intent.getFloatExtra(KEY_CHOSE_TIME, 0.5f)

        @JvmStatic
        fun start(
            context: Activity?,
            fragment: Fragment?,
            enable: Boolean,
            curTimeChose: Float
        ) {
            // When `context` is null, `fragment` must be non-null or this throws; the intent is
            // then built against the fragment's host activity.
            val ctx = context ?: fragment!!.requireActivity()
            val intent = Intent(ctx, DeviceTimingSettingActivity::class.java)
            intent.putExtra(KEY_ENABLE, enable)
            intent.putExtra(KEY_CHOSE_TIME, curTimeChose)
            // Launching through the fragment rather than only its activity sends the result to
            // that fragment's `onActivityResult`.
            context?.startActivityForResult(intent, REQUEST_CODE)
            fragment?.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private var enable = false
    private var curTimeChose = 0.5f

    override fun initView() {
        enable = intent.getBooleanExtra(KEY_ENABLE, enable)
        curTimeChose = intent.getFloatExtra(KEY_CHOSE_TIME, curTimeChose)
        // The dialog's first option is 0.5 hours, so smaller values are raised to it; for example,
        // an earlier "off" result of 0 is shown as 0.5.
        if (curTimeChose < 0.5f) {
            curTimeChose = 0.5f
        }

        findViewById<TitleBar>(R.id.titlebar).title = "设置定时"
        findViewById<TitleBar>(R.id.titlebar).showBackIcon()
        findViewById<TitleBar>(R.id.titlebar).setVisiable(R.id.tv_right)
        findViewById<TitleBar>(R.id.titlebar).setRightText("确定")
        findViewById<TitleBar>(R.id.titlebar).setOnclick(object : TitleBar.onClickInterface {
            override fun Click(id: Int) {
                if (id == R.id.iv_back) {
                    finish()
                } else {
                    save()
                }
            }
        })

        // When timing is off, the label keeps whatever text the layout gives it.
        if (enable) {
            findViewById<TextView>(R.id.tv_time).text = curTimeChose.toString() + "小时"
        }
        findViewById<TextView>(R.id.tv_tip).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val timingOptionDialogFragment = TimingOptionDialogFragment.create(enable, curTimeChose)
                timingOptionDialogFragment.timingTimeChoseCallBack = this@DeviceTimingSettingActivity
                timingOptionDialogFragment.show(supportFragmentManager, null)
            }
        })
    }

    private fun save() {
        // "Off" is encoded as a time of 0 in the result rather than as a separate flag.
        if (!enable) {
            curTimeChose = 0f
        }
        val intent = Intent()
        intent.putExtra(KEY_CHOSE_TIME, curTimeChose)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The dialog's complete button calls this. Storing both values means a later `save` or a
     * reopened dialog starts from this choice.
     */
    override fun onTimingTimeChose(enable: Boolean, timingTime: Float) {
        this.enable = enable
        this.curTimeChose = timingTime
        if (enable) {
            findViewById<TextView>(R.id.tv_time).text = timingTime.toString() + "小时"
        } else {
            findViewById<TextView>(R.id.tv_time).text = ""
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_timing_settings
    }

}
