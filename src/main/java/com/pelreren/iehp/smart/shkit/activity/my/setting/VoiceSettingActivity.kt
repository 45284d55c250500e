/*
 * Lets the user toggle a voice control switch that is tied to a floating window, and saves the
 * choice to the server when leaving the screen. initView restores the switch from the cached
 * user's voice status (2 means on). initData wires the switch to create or destroy the floating
 * view, but only once overlay permission is granted. Both the title bar back button and the system
 * back key call saveUserInfo before closing. saveUserInfo sends the switch state as 2 or 1 and
 * updates the cached user only on success.
 */
package com.pelreren.iehp.smart.shkit.activity.my.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.view.FloatWindow
import com.pelreren.iehp.smart.shkit.view.SwitchButton
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.bean.BaseBean
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack
import com.pelreren.iehp.smart.shlib.service.UserService

/**
 * 语音控制
 */
class VoiceSettingActivity : BaseActivity() {

    override fun initView() {
        setSwipeBackEnable(false)
        //初始化标题栏
        findViewById<TitleBar>(R.id.titlebar).setVisiable(R.id.tv_title_bar_left)
        findViewById<TitleBar>(R.id.titlebar).setTitle("语音设置")
        findViewById<TitleBar>(R.id.titlebar).setOnclick(object : TitleBar.onClickInterface {
            override fun Click(id: Int) {
                if (id == R.id.tv_title_bar_left) {
                    // Saving runs before finish() without waiting for the callback, so leaving by
                    // this button always sends the current switch state.
                    saveUserInfo()
                    finish()
                }
            }

        })
        val switchButton = findViewById<SwitchButton>(R.id.iv_voice_check)
        val user = userInfo
        // Any status other than 2, including 1, shows the switch as off.
        switchButton.isOpened = user.getVoiceStatus() == 2
        // The voice helper row and its description are hidden unconditionally.
        findViewById<RelativeLayout>(R.id.rl_voice_helper).visibility = View.GONE
        findViewById<TextView>(R.id.tv_voice_helper_desc).visibility = View.GONE
    }


    override fun initData() {
        // Switch 开始和关闭
        findViewById<SwitchButton>(R.id.iv_voice_check).setOnCheckedChangeListener { button, isChecked ->
            if (FloatWindow.checkFloatPermission(this)) {
                findViewById<SwitchButton>(R.id.iv_voice_check).isOpened = isChecked
                if (isChecked) {
                    //开启浮窗
                    FloatWindow.getInstance().createFloatView(this)
                } else {
                    //关闭浮窗
                    FloatWindow.getInstance().destroyFloatView()
                }
            } else {
                // Without overlay permission the toggle is forced back to off and the system
                // overlay settings screen is opened; on releases below M neither intent is
                // started, so the switch simply stays off.
                findViewById<SwitchButton>(R.id.iv_voice_check).setOpened(false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    startActivity(intent)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    // The package URI opens the settings entry for this app directly, while the O
                    // branch above starts the general list without it.
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                }

            }
        }

        findViewById<RelativeLayout>(R.id.rl_search).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                start(ThirdVoiceDeviceActivity::class.java)
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_voice_setting
    }

    private fun saveUserInfo() {
        // Maps the switch to the server value, open giving 2 and closed giving 1, matching the
        // check in initView.
        val voiceStatus: Int = if (findViewById<SwitchButton>(R.id.iv_voice_check).isOpened) {
            2
        } else {
            1
        }
    UserService.getInstance()
            .updateUserInfo(userInfo.nick, userInfo.picPath, userInfo.sex, userInfo.birth, voiceStatus, object : BaseCallBack() {
                override fun onSuccess(bean: BaseBean) {
                    userInfo.setVoiceStatus(voiceStatus)
                }

                override fun onError(context: Context, bean: BaseBean) {
                    ToastUtils.showToastLong(context, bean.msg)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    // Codes 29 and 117 route to signOutView, 100 shows the network error text, and
                    // any other code is ignored.
                    if (errorCode == 29 || errorCode == 117) {
                        signOutView(msg)
                    } else if (errorCode == 100) {
                        ToastUtils.showToastLong(context, getString(R.string.net_error))
                    }
                }

            })
    }

    override fun onBackPressed() {
        saveUserInfo()
        super.onBackPressed()
    }
}
