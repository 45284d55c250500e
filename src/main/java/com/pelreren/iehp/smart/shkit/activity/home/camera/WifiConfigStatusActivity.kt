/*
 * Shows the result screen after a camera's Wi-Fi configuration and sends the user on from it. The
 * "isResult" extra picks one of two layouts in initView: a timeout layout or a failure layout.
 * initData then sends the retry button to the matching screen, passing the same camera bean on and
 * closing this screen.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import kotlinx.android.synthetic.main.activity_wifi_config_status.*

class WifiConfigStatusActivity : BaseActivity() {

    // Read lazily from the launching intent and used only when retry is tapped, so a missing or
    // wrongly typed extra fails the cast at that tap, not at launch.
    private val cameraInfoBean by lazy {
        intent.getSerializableExtra("cameraInfoBean") as CameraInfoBean
    }

    // Defaults to false, so a launch without this extra shows the failure layout.
    private val isResult by lazy {
        intent.getBooleanExtra("isResult", false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_config_status
    }

    override fun initView() {
        titlebar.setTitle(R.string.status)
        // The back action is wired for both branches; the true branch then hides it, leaving only
        // the retry button to leave the screen.
        titlebar.findViewById<ImageView>(R.id.tb_action).setOnClickListener { finish() }
        if (isResult) {
            //成功
            titlebar.setGone(R.id.tb_action)
            iv.setBackgroundResource(R.drawable.icon_timeout)
            fail_text.text = getString(R.string.online_timeout)
            retry_btn.text = getString(R.string.refresh_status)
            select_btn.visibility = View.GONE
        } else {
            //失败
            titlebar.setVisiable(R.id.tb_action)
            iv.setBackgroundResource(R.drawable.icon_warn)
            val failText = intent.getStringExtra("failText")
            // A null or empty "failText" extra falls back to the generic notification string.
            fail_text.text = if (TextUtils.isEmpty(failText)) getString(R.string.notification) else failText
            retry_btn.text = getString(R.string.sl_auto_cofig)
        }
    }

    override fun initData() {
        retry_btn.setOnClickListener {
            if (isResult){
                startActivity(Intent(this, CameraPlayActivity::class.java).apply {
                    // With CLEAR_TOP, an existing CameraPlayActivity in the task is brought
                    // forward and the activities above it are closed, rather than a second copy
                    // being stacked.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("cameraInfoBean", cameraInfoBean)
                })
                finish()
            } else{
                // The failure branch goes back to network configuration with the same camera bean
                // so it can be retried.
                startActivity(Intent(this, NetworkConfigActivity::class.java).apply {
                    putExtra("cameraInfoBean", cameraInfoBean)
                })
                finish()
            }

        }
    }
}
