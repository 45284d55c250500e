/*
 * Shows a network-configuration failure screen for a camera. The back arrow closes it. The button
 * restarts configuration at CameraConfigInitActivity with the same CameraInfoBean and then closes
 * this screen, so it is not left on the back stack.
 */
package com.pelreren.iehp.smart.shkit.activity.home.jzz

import android.content.Context
import android.content.Intent
import android.widget.Button
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.activity.home.camera.config.CameraConfigInitActivity
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.view.TitleBar

class JzzConnectFailedActivity : BaseActivity() {
    /**
     * The non-null cast runs only on first access, which happens when the button is tapped; the
     * "bean" extra must hold a CameraInfoBean by then or the cast throws.
     */
    private val cameraInfoBean by lazy { intent.getSerializableExtra("bean") as CameraInfoBean }

    companion object {
        @JvmStatic
        fun start(context: Context, bean: CameraInfoBean) {
            val intent = Intent(context, JzzConnectFailedActivity::class.java)
            intent.putExtra("bean", bean)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        findViewById<TitleBar>(R.id.titlebar).setVisiable(R.id.iv_back)
        findViewById<TitleBar>(R.id.titlebar).setTitle("网络配置失败")
        findViewById<TitleBar>(R.id.titlebar).setOnclick(object : TitleBar.onClickInterface {
            override fun Click(pos: Int) {
                finish()
            }
        })

        // Finishing after starting the config screen means Back from that screen skips this one.
        findViewById<Button>(R.id.btn).setOnClickListener {
            CameraConfigInitActivity.start(this, cameraInfoBean)
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_jzz_connect_failed
    }
}
