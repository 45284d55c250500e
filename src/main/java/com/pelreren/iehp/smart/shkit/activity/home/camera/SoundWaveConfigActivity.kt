/*
 * Shows the first screen of sound-wave network setup. The CameraInfoBean under the
 * "cameraInfoBean" extra is passed on unchanged, under the same key, to WifiConfigActivity when
 * the next button is tapped.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera

import android.content.Intent
import android.view.View
import android.widget.Button
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.view.TitleBar

/**
 * @description:声波配网初始界面
 */
class SoundWaveConfigActivity : BaseActivity() {
    private val cameraInfoBean: CameraInfoBean by lazy {
        // A missing extra makes this cast throw, but only when the next button is tapped, because
        // the lazy value is first read there.
        intent?.getSerializableExtra("cameraInfoBean") as CameraInfoBean
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.titlebar).setVisiable(R.id.back)
        findViewById<TitleBar>(R.id.titlebar).setTitle(R.string.soundWaveConfigTitle)

        findViewById<TitleBar>(R.id.titlebar)
            .setOnclick(object : TitleBar.onClickInterface {
                override fun Click(id: Int) {
                    // The id is not checked, so a tap on any title bar item closes the screen.
                    finish()
                }
            })
    }

    override fun initData() {
        var button = findViewById<Button>(R.id.btn_soundwave_next)
            button.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(this@SoundWaveConfigActivity, WifiConfigActivity::class.java).also {
                        it.putExtra("cameraInfoBean", cameraInfoBean)
                    })
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_config_sound
    }
}
