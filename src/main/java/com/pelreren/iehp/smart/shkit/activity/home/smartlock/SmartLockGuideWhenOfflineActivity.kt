/*
 * Shows an offline guidance screen for a lock: start() packs a model string and a display name
 * into the Intent, initView uses the name as the title and the model to pick one of two guide
 * images, and the guide button moves on to SearchActivity. Both extras are read lazily, on first
 * use inside initView.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.activity.home.SearchActivity
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.view.TitleBar

class SmartLockGuideWhenOfflineActivity : BaseActivity() {

    private val model by lazy { intent.getStringExtra(KEY_MODEL) }

    private val deviceName by lazy { intent.getStringExtra(KEY_DEVICE_NAME) }
    override fun initView() {

        findViewById<TitleBar>(R.id.titlebar).let {
            it.setVisiable(R.id.icon_back)
            it.setOnclick(object : TitleBar.onClickInterface {
                override fun Click(item: Int) {
                    finish()
                }
            })
            it.setTitle(deviceName)
        }
        // Only an exact match with this model string selects icon_offline_pic_1; any other value,
        // including null when the extra is absent, falls back to off_linetu2.
        if (model == "1203-RH8003") {
            findViewById<ImageView>(R.id.iv_smartlock_guide_style).setImageResource(R.mipmap.icon_offline_pic_1)
        } else {
            findViewById<ImageView>(R.id.iv_smartlock_guide_style).setImageResource(R.mipmap.off_linetu2)
        }

        findViewById<Button>(R.id.btn_smartlock_guide).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Passes the extra "type" with value 1 to SearchActivity, then finishes this
                // screen so pressing back does not return to the guide.
                startActivity(Intent(this@SmartLockGuideWhenOfflineActivity, SearchActivity::class.java).putExtra("type", 1))
                finish()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_smartlock_guide
    }

    override fun initData() {
    }

    companion object {
        private const val KEY_MODEL = "key_model"
        private const val KEY_DEVICE_NAME = "key_device_name"
        fun start(context: Context, model: String, deviceName: String) {
            context.startActivity(Intent(context, SmartLockGuideWhenOfflineActivity::class.java).also {
                it.putExtra(KEY_MODEL, model)
                it.putExtra(KEY_DEVICE_NAME, deviceName)
            })
        }
    }
}
