/*
 * Shows one switch for a camera's motion-detection defence, starting from the state carried in the
 * CameraInfoBean passed to start(). Each toggle calls setDefence, which sends 1 or 0 for the
 * device serial through EZOpenService, using the EZOpenSDK access token. On success the bean is
 * updated and the new state becomes the RESULT_OK result under both monitorStatus and
 * switchButtonStatus. On error or failure the switch is put back and a message is shown.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.view.SwitchButton
import com.pelreren.iehp.smart.shlib.bean.BaseBean
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack
import com.pelreren.iehp.smart.shlib.service.EZOpenService
import com.videogo.openapi.EZOpenSDK
import kotlinx.android.synthetic.main.activity_camera_monitor.*

/**
 * 移动侦测开关（布防/撤防），结果以 monitorStatus / switchButtonStatus 返回给打开它的界面
 */
class CameraMonitorActivity : BaseActivity() {

    // Read once, on first use. The screen must be opened through start(), which puts the bean
    // under KEY_DEVICE; otherwise the cast fails.
    private val cameraInfoBean: CameraInfoBean by lazy { intent.getSerializableExtra(KEY_DEVICE) as CameraInfoBean }

    override fun getLayoutId(): Int = R.layout.activity_camera_monitor

    override fun initView() {
        // Runs before the switch listener is attached, so it comes before any setDefence call that
        // reads the EZOpenSDK access token.
        SHUIKitImpl.getInstance().waitForEZInit()
        titlebar.setTitle(getString(R.string.check_motion_title))
        titlebar.showBackIcon()
        titlebar.setOnclick { finish() }
        // Set before the listener is added, so showing the initial state does not send a request.
        sw_monitor.isOpened = cameraInfoBean.isMonitorStatus
        sw_monitor.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(switchButton: SwitchButton, isChecked: Boolean) {
                setDefence(isChecked)
            }
        })
    }

    private fun setDefence(open: Boolean) {
        showLoadingDialog()
        EZOpenService.getInstance().setDefence(EZOpenSDK.getInstance().ezAccessToken.accessToken, cameraInfoBean.deviceSerial,
            if (open) 1 else 0, object : BaseCallBack() {
                override fun onSuccess(bean: BaseBean) {
                    dismissLoadingDialog()
                    // Only a successful call changes the result. After toggling on and then off,
                    // both successfully, the caller receives monitorStatus false.
                    cameraInfoBean.isMonitorStatus = open
                    setResult(Activity.RESULT_OK, Intent().putExtra("monitorStatus", open).putExtra("switchButtonStatus", open))
                }

                override fun onError(context: Context, bean: BaseBean) {
                    dismissLoadingDialog()
                    sw_monitor.isOpened = !open
                    ToastUtils.showToast(this@CameraMonitorActivity, bean.msg)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    dismissLoadingDialog()
                    sw_monitor.isOpened = !open
                    // Codes 29 and 117 go to signOutView with the message instead of a toast.
                    if (errorCode == 29 || errorCode == 117) {
                        signOutView(msg)
                    } else {
                        ToastUtils.showToast(this@CameraMonitorActivity, msg)
                    }
                }
            })
    }

    companion object {
        private const val KEY_DEVICE = "KEY_DEVICE"

        @JvmStatic
        fun start(activity: Activity, cameraInfoBean: CameraInfoBean, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, CameraMonitorActivity::class.java).apply {
                putExtra(KEY_DEVICE, cameraInfoBean)
            }, requestCode)
        }
    }
}
