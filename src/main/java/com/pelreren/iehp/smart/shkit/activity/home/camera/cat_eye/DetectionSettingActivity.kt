/*
 * Shows a camera's detection settings and passes each change back to the screen that opened it.
 * The bean arrives in the launching Intent. Each row opens a sub-screen for a result under its own
 * request code. onActivityResult folds the returned data into the held bean, sends the whole bean
 * back through setResult and redraws the tip labels. setUI is the single place that maps bean
 * fields to label text, so it runs at start and again after every accepted result.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera.cat_eye

import android.app.Activity
import android.content.Intent
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.activity.home.camera.CameraMonitorActivity
import com.pelreren.iehp.smart.shkit.activity.home.camera.SelectVoiceActivity
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import kotlinx.android.synthetic.main.activity_camera_detection_setting.*
import kotlin.jvm.JvmStatic

class DetectionSettingActivity : BaseActivity() {

    /**
     * Set in initView from the launching Intent, then replaced or changed in onActivityResult; it
     * is lateinit, so reading it before initView throws.
     */
    private lateinit var cameraInfoBean: CameraInfoBean

    override fun getLayoutId(): Int {
        return R.layout.activity_camera_detection_setting
    }

    override fun initView() {
        super.initView()

        title_view.setTitle(getString(R.string.monitor_setting))
        title_view.showBackIcon()
        title_view.setOnclick { i -> finish() }

        // start puts the bean under KEY_DEVICE; if that extra is missing, this cast throws.
        cameraInfoBean = intent.getSerializableExtra(KEY_DEVICE) as CameraInfoBean

        tv_detection_type.setOnClickListener { DetectionTypeChoseActivity.startForResult(this, cameraInfoBean, REQUEST_CODE_DETECTION_TYPE) }
        tv_detection_sensitivity.setOnClickListener { SensitivitySettingActivity.startForResult(this, cameraInfoBean, REQUEST_CODE_DETECTION_SENSITIVITY) }
        tv_message_notify_setting.setOnClickListener { CameraMonitorActivity.start(this, cameraInfoBean, REQUEST_CODE_MONITOR_SETTING) }
        tv_device_notify_way.setOnClickListener { SelectVoiceActivity.startForResult(this, cameraInfoBean, cameraInfoBean.voiceType, REQUEST_CODE_SELECT_VOICE) }

        setUI()
    }


    private fun setUI() {

        tv_message_notify_setting_tip.text = if (cameraInfoBean.isMonitorStatus) "已开启" else "已关闭"
        // A detectionType of 0 shows the people label, and any other value shows the active label.
        tv_detection_type_tip.text = if (cameraInfoBean.detectionType == 0) getString(R.string.people) else getString(R.string.active)
        tv_detection_sensitivity_tip.text = cameraInfoBean.detectionSensitivityDisplayString
        tv_device_notify_way_tip.text = SelectVoiceActivity.getStringByVoiceType(this, cameraInfoBean.voiceType)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled sub-screen leaves the bean, the labels and this screen's result as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_MONITOR_SETTING -> {
                    // The monitor screen returns only a flag, so the bean is patched in place; the
                    // other three screens return a whole bean that replaces this one.
                    val monitorStatus = data!!.getBooleanExtra("monitorStatus", false)
                    cameraInfoBean.isMonitorStatus = monitorStatus
                    tv_message_notify_setting_tip.text = if (monitorStatus) "已开启" else "已关闭"
                }
                REQUEST_CODE_DETECTION_TYPE -> cameraInfoBean = CatEyeCommonSettingActivity.getCameraInfoByResult(data!!)
                REQUEST_CODE_DETECTION_SENSITIVITY -> cameraInfoBean = CatEyeCommonSettingActivity.getCameraInfoByResult(data!!)
                REQUEST_CODE_SELECT_VOICE -> cameraInfoBean = CatEyeCommonSettingActivity.getCameraInfoByResult(data!!)
            }
            // Runs for every OK result, including request codes not matched above, so the caller
            // gets the latest bean; it is delivered only when this screen finishes.
            setResult(Activity.RESULT_OK, CatEyeCommonSettingActivity.wrapCameraInfoBeanToIntent(cameraInfoBean))
            setUI()
        }
    }

    companion object {

        private const val KEY_DEVICE = "KEY_DEVICE"
        /**
         * Each sub-screen gets its own code so onActivityResult can tell the results apart.
         */
        private const val REQUEST_CODE_MONITOR_SETTING = 0x6f
        private const val REQUEST_CODE_DETECTION_TYPE = 0XDE
        private const val REQUEST_CODE_DETECTION_SENSITIVITY = 0x14d
        private const val REQUEST_CODE_SELECT_VOICE = 0x1bc


        @JvmStatic
        fun start(context: Activity,
                  cameraInfoBean: CameraInfoBean) {
            val intent = Intent(context, DetectionSettingActivity::class.java)
            intent.putExtra(KEY_DEVICE, cameraInfoBean)

            context.startActivityForResult(intent, 119)
        }
    }
}
