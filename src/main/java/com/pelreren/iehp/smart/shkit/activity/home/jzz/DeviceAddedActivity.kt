/*
 * Shows a confirmation screen for an added device, with its image, name and description. start()
 * is the only writer of the three extras, because their keys are private. Each extra is read
 * lazily on first access in initData and falls back to an empty string when it is missing. Any
 * click on the title bar closes the screen.
 */
package com.pelreren.iehp.smart.shkit.activity.home.jzz

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.android.pelreren.iehp.imageloader.loader.ImageLoader
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.view.TitleBar

class DeviceAddedActivity : BaseActivity() {
    /**
     * The lazy delegate reads the intent once, on first access; a null extra becomes "" so the
     * later calls always receive a non-null String.
     */
    private val imageUrl: String by lazy { intent.getStringExtra(KEY_IMAGE_URL) ?: "" }
    private val deviceName: String by lazy { intent.getStringExtra(KEY_DEVICE_NAME) ?: "" }
    private val desc: String by lazy { intent.getStringExtra(KEY_DESC) ?: "" }

    companion object {
        private const val KEY_IMAGE_URL = "KEY_IMAGE_URL"
        private const val KEY_DEVICE_NAME = "KEY_DEVICE_NAME"
        private const val KEY_DESC = "KEY_DESC"

        @JvmStatic
        fun start(context: Context, imageUrl: String, deviceName: String, desc: String) {
            val intent = Intent(context, DeviceAddedActivity::class.java)
            intent.putExtra(KEY_IMAGE_URL, imageUrl)
            intent.putExtra(KEY_DEVICE_NAME, deviceName)
            intent.putExtra(KEY_DESC, desc)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.titleBar).setTitle(R.string.smart_device_danw)
        findViewById<TitleBar>(R.id.titleBar).setVisiable(R.id.iv_back)
        // The position argument is ignored, so every title-bar click finishes the activity.
        findViewById<TitleBar>(R.id.titleBar).setOnclick(object : TitleBar.onClickInterface {
            override fun Click(pos: Int) {
                finish()
            }
        })
    }

    override fun initData() {
        // The same drawable serves as placeholder and error image, so an empty or failing URL
        // leaves the default device background showing.
        ImageLoader.with(this).url(imageUrl).placeholder(R.drawable.smart_bg_deviceadd).error(R.drawable.smart_bg_deviceadd).scale(2).into(findViewById(R.id.iv))
        findViewById<TextView>(R.id.tv_device_name).text = deviceName
        findViewById<TextView>(R.id.tv_desc).text = desc
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_coulisse_device_added
    }
}
