/*
 * Shows the remaining battery percentage handed in by the caller, both as text and as the progress
 * bar value; callers open it through start().
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera.cat_eye

import android.content.Context
import android.content.Intent

import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import kotlinx.android.synthetic.main.cateye_activity_battery_manage.*

/**
 * 剩余电量界面
 */
class BatteryManageActivity : BaseActivity() {

    // Falls back to 50 when the activity is launched without the extra, i.e. not through start().
    private val curBattery by lazy { intent.getIntExtra(KEY_CUR_BATTERY, 50) }

    companion object {
        private const val KEY_CUR_BATTERY = "KEY_CUR_BATTERY"
        /** 打开界面
         * @param context 上下文
         * @param curBattery 当前电量
         */
        @JvmStatic
        fun start(context: Context, curBattery: Int) {
            context.startActivity(Intent(context, BatteryManageActivity::class.java).also {
                it.putExtra(KEY_CUR_BATTERY, curBattery)
            })
        }
    }

    override fun initView() {
        super.initView()
        title_view.setTitle(getString(R.string.battery_manage))
        title_view.showBackIcon()
        title_view.setOnclick { finish() }
        // For curBattery 80 this reads "剩余电量 80%" and sets the bar to 80; the value is shown as
        // given, without range checks.
        tv_battery.text = "剩余电量 " + curBattery + "%"
        pb_battery.progress = curBattery
    }

    override fun getLayoutId() = R.layout.cateye_activity_battery_manage
}
