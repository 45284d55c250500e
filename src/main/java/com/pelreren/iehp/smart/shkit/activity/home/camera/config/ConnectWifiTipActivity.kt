/*
 * Tip screen shown with a CameraInfoBean. Its retry button restarts camera pairing through
 * BaseCameraPairingActivity.start with the same bean and closes this screen, while back just
 * closes it.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera.config

import android.content.Context
import android.content.Intent
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.activity.home.camera.pair.BaseCameraPairingActivity
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import kotlinx.android.synthetic.main.activity_connect_wifi_tip.*

/**
 * 用户拒绝连接设备热点后的提示页：说明需要允许连接，可重新开始配网
 */
class ConnectWifiTipActivity : BaseActivity() {

    // Present only when the screen is opened through start(), which stores it under
    // KEY_CAMERA_INFO. It is first read in the retry click.
    private val cameraInfoBean: CameraInfoBean by lazy { intent.getSerializableExtra(KEY_CAMERA_INFO) as CameraInfoBean }

    override fun getLayoutId(): Int = R.layout.activity_connect_wifi_tip

    override fun initView() {
        titlebar.setTitle(getString(R.string.pairing_camera))
        titlebar.showBackIcon()
        titlebar.setOnclick { finish() }
        btn_retry.setOnClickListener {
            BaseCameraPairingActivity.start(this, cameraInfoBean)
            // Finishing after starting pairing keeps this tip off the back stack, so back from
            // pairing does not return here.
            finish()
        }
    }

    companion object {
        private const val KEY_CAMERA_INFO = "KEY_CAMERA_INFO"

        @JvmStatic
        fun start(context: Context, cameraInfoBean: CameraInfoBean) {
            context.startActivity(Intent(context, ConnectWifiTipActivity::class.java).apply {
                putExtra(KEY_CAMERA_INFO, cameraInfoBean)
            })
        }
    }
}
