/*
 * Guides the user through joining a device's own Wi-Fi network before moving on to the connecting
 * step. start() places the tokens, Wi-Fi credentials, guide image URL and CameraInfoBean into the
 * intent. initView copies the credentials onto the bean, optionally loads the guide picture at its
 * natural aspect ratio, and wires the next button. The button acts in two steps that share the
 * clicked flag: the first tap opens system Wi-Fi settings, and the second hands the bean to
 * JzzConnectingActivity.
 */
package com.pelreren.iehp.smart.shkit.activity.home.jzz

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.Settings
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.view.TitleBar

class JzzConnectToWifiActivity : BaseActivity() {
    private val introPic: String by lazy { intent.getStringExtra(KEY_INTRO_PIC) ?: "" }
    private val token: String? by lazy { intent.getStringExtra(KEY_TOKEN) }
    private val assembleToken: String? by lazy { intent.getStringExtra("assembleToken") }
    private val wifiPsw: String? by lazy { intent.getStringExtra("wifiPsw") }
    private val wifiName: String? by lazy { intent.getStringExtra("wifiName") }
    /**
     * initView reads this on its first line, so the KEY_DEVICE extra must be a CameraInfoBean or
     * the screen fails while being set up.
     */
    private val cameraInfoBean: CameraInfoBean by lazy { intent.getSerializableExtra(KEY_DEVICE) as CameraInfoBean }
    /**
     * A plain field, so a newly created instance always starts back at the first step.
     */
    private var clicked: Boolean = false

    companion object {
        const val KEY_TOKEN = "key_token"
        const val KEY_DEVICE = "KEY_DEVICE"
        private const val KEY_INTRO_PIC = "KEY_INTRO_PIC"

        fun start(context: Context, token: String, bean: CameraInfoBean, assembleToken: String, wifiName: String, wifiPsw: String, introPic: String) {
            val intent = Intent(context, JzzConnectToWifiActivity::class.java)
            intent.putExtra(KEY_TOKEN, token)
            intent.putExtra("assembleToken", assembleToken)
            intent.putExtra(KEY_DEVICE, bean)
            intent.putExtra("wifiName", wifiName)
            intent.putExtra("wifiPsw", wifiPsw)
            intent.putExtra(KEY_INTRO_PIC, introPic)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // The credentials ride on the bean into JzzConnectingActivity; both may be null because
        // getStringExtra returns null for a missing extra.
        cameraInfoBean.ssid = wifiName
        cameraInfoBean.pwd = wifiPsw
        findViewById<TitleBar>(R.id.titleView).setTitle("连接到设备Wifi")
        findViewById<TitleBar>(R.id.titleView).setVisiable(R.id.iv_back)
        findViewById<TitleBar>(R.id.titleView).setOnclick(object : TitleBar.onClickInterface {
            override fun Click(pos: Int) {
                finish()
            }
        })
        // A missing extra becomes "", which skips loading and leaves img_guide at its
        // layout-defined size.
        if (introPic.isNotEmpty()) {
            Glide.with(this).load(introPic).asBitmap().into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>) {
                    val lp = findViewById<ImageView>(R.id.img_guide).layoutParams as ConstraintLayout.LayoutParams
                    // Matching the bitmap's proportions lets ConstraintLayout size the view: a
                    // 1080×720 image gives "1080:720", so the constrained side keeps a 3:2 shape.
                    lp.dimensionRatio = "${resource.width}:${resource.height}"
                    findViewById<ImageView>(R.id.img_guide).layoutParams = lp
                    findViewById<ImageView>(R.id.img_guide).setImageBitmap(resource)
                }
            })
        }
        // First tap opens the system Wi-Fi settings, the second continues to the connecting screen.
        findViewById<Button>(R.id.next_btn).setOnClickListener {
            // Reached only after settings have been opened once.
            if (clicked) {
                JzzConnectingActivity.start(this, cameraInfoBean)
                finish()
            } else {
                // The flag is set before settings open so that returning to this screen and
                // tapping again proceeds; the new label marks that change.
                clicked = true
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                findViewById<Button>(R.id.next_btn).text = "我已连接到设备wifi"
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_jzz_connect_to_wifi
    }
}
