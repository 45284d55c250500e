/*
 * Settings screen for the smart-home app. It shows rows that open sub-screens or run gateway and
 * account actions. The view setup hides the account, about and logout rows and copies the gateway
 * id from the user info. The data setup dims and disables rows in offline mode and hides the
 * reboot and replace rows for non-family-managers. getGatewayData either stores the current
 * gateway id or opens the replace-gateway hint, depending on its type argument. rebootGW and
 * userLogout share a loading dialog and a common error mapping: codes 29 and 117 sign the user out
 * and code 100 shows a generic error toast.
 */
package com.pelreren.iehp.smart.shkit.activity.my.setting

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.garrozo.iehp.pelreren.iehp.websocket.WsManager
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.activity.home.gateway.GatewayBackupActivity
import com.pelreren.iehp.smart.shkit.activity.home.gateway.GatewayHintActivity
import com.pelreren.iehp.smart.shkit.activity.home.gateway.SelectGatewayModelActivity
import com.pelreren.iehp.smart.shkit.activity.login.VideoLoginActivity
import com.pelreren.iehp.smart.shkit.activity.my.wlancontrol.WlanControlActivity
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil
import com.pelreren.iehp.smart.shkit.util.DataCleanManager
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.util.changeEnvironment.ChangeEnvironmentActivity
import com.pelreren.iehp.smart.shkit.view.FloatWindow
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.bean.BaseBean
import com.pelreren.iehp.smart.shlib.bean.Device
import com.pelreren.iehp.smart.shlib.bean.GatewayBean
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack
import com.pelreren.iehp.smart.shlib.callback.GetGatewayCallBack
import com.pelreren.iehp.smart.shlib.service.GatewayService
import com.pelreren.iehp.smart.shlib.service.UserService
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent

import java.io.Serializable

class SettingActivity : BaseActivity() {
    /**
     * Gateway id of the current user; 0 means none is known yet. It is copied from userInfo in
     * initView and filled in by getGatewayData(0).
     */
    private var gwId: Long = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initView() {
        // The title bar shows only its left image; the click handler reacts to that id alone and
        // closes the screen, so other ids do nothing.
        findViewById<TitleBar>(R.id.titlebar).setVisiable(R.id.title_imageview_left)
        findViewById<TitleBar>(R.id.titlebar).setTitle("设置")
        findViewById<TitleBar>(R.id.titlebar).setOnclick { id ->
            when (id) {
                R.id.title_imageview_left -> finish()

            }
        }
        // Must run before onResume checks gwId; otherwise a known gateway would be fetched again.
        gwId = userInfo.gatewayId
        // These rows are hidden, but setShieldingItem still changes their alpha and enabled state;
        // it never makes them visible again.
        findViewById<RelativeLayout>(R.id.rl_account).visibility = View.GONE //账户与安全
        findViewById<View>(R.id.view_account_line).visibility = View.GONE //账户与安全横线

        findViewById<RelativeLayout>(R.id.rl_about).visibility = View.GONE//关于
        findViewById<TextView>(R.id.tv_logout).visibility = View.GONE//退出登录
        initChangeEnvironment()
    }

    override fun onResume() {
        super.onResume()
        // While no gateway id is known, each return to the foreground asks the server again with
        // type 0. Once a nonzero id is stored, the request stops.
        if (gwId == 0L) {
            getGatewayData(0)
        }
    }

    override fun initData() {
        setShieldingItem()
        // The label shows the size as formatted by DataCleanManager; the clear-cache dialog
        // refreshes it the same way.
        findViewById<TextView>(R.id.cache_size).text = DataCleanManager.getTotalCacheSize(this)
    }

    private fun setShieldingItem() {
        val viewArray = arrayOf<View>(
            findViewById(R.id.rl_account), findViewById(R.id.rl_voice_set),
            findViewById(R.id.rl_restart), findViewById(R.id.rl_change_gateway),
            findViewById(R.id.rl_replace), findViewById(R.id.rl_my_gateway_back),
            findViewById(R.id.rl_clear_cache), findViewById(R.id.rl_about), findViewById(R.id.tv_logout)
        )
        // In offline mode every listed row drops to 30% alpha and is disabled, so its click
        // listener does not fire. Online mode restores full alpha and enables it.
        for (i in viewArray.indices) {
            val view: View = viewArray[i]
            if (!SHUIKitImpl.getInstance().onlineModeFlag) {
                view.alpha = 0.3f
                view.isEnabled = false
            } else {
                view.alpha = 1f
                view.isEnabled = true
            }
        }
        // Only hides the rows and never shows them, so a manager check turning true later has no
        // effect on this screen.
        if (!SHUIKitImpl.getInstance().isFamilyManager) {
            findViewById<RelativeLayout>(R.id.rl_restart).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_replace).visibility = View.GONE
        }
    }

    /**
     * type 0 stores the fetched gateway id; any other value builds a Device from the gateway and
     * opens GatewayHintActivity. No loading dialog is shown for this request.
     */
    private fun getGatewayData(type: Int) {
        GatewayService.getInstance()
            .getGateway(userInfo.currentFamilyId, -1, false, object : GetGatewayCallBack() {
                override fun onSuccess(bean: GatewayBean?) {
                    // A null bean or null data ends the call silently, so gwId stays 0 and the
                    // next onResume retries.
                    bean?.data ?: return
                    if (type == 0) {
                        // The id is written to the field, userInfo and the kit's app user info
                        // together, so rebootGW, which reads userInfo, sees the same value.
                        gwId = bean.data.gatewayId
                        userInfo.gatewayId = gwId
                        SHUIKitImpl.getInstance().appUserInfo.gatewayId = gwId
                    } else {
                        // Only the model string and home-page icon are copied into the Device; the
                        // hint screen receives it as a Serializable extra together with type 2.
                        val device = Device()
                        device.deviceModelStr = bean.data.deviceModelStr
                        device.homePageIcon = bean.data.homePageIcon
                        val intent = Intent(this@SettingActivity, GatewayHintActivity::class.java)
                        intent.putExtra("type", 2)
                        intent.putExtra("device", device as Serializable)
                        startActivity(intent)
                    }

                }

                override fun onError(context: Context?, bean: GatewayBean?) {

                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    // 29 and 117 hand the message to signOutView, 100 shows the generic error
                    // toast, and every other code is ignored.
                    when (errorCode) {
                        29, 117 ->
                            signOutView(msg)
                        100 ->
                            ToastUtils.showToastLong(
                                context,
                                getString(R.string.error_exception_all)
                            )
                    }
                }

            })
    }

    /**
     * Several handlers log a MobclickAgent event before navigating, so analytics are recorded even
     * if the target screen fails to open.
     */
    override fun initListener() {
        findViewById<RelativeLayout>(R.id.rl_account).setOnClickListener {
            MobclickAgent.onEvent(this, "sz_zhyaq", "设置_账户与安全")
            start(AccountSecurityActivity::class.java)
        }
        findViewById<RelativeLayout>(R.id.rl_voice_set).setOnClickListener {
            MobclickAgent.onEvent(this, "sz_yysz", "设置_语音设置")
            start(VoiceSettingActivity::class.java)
        }
        findViewById<RelativeLayout>(R.id.rl_third_party_authorization_management).setOnClickListener {
            start(AuthorizeForThirdActivity::class.java)
        }
        findViewById<RelativeLayout>(R.id.rl_my_wlan_control).setOnClickListener {
            MobclickAgent.onEvent(this, "sz_kzqh", "设置_控制切换")
            start(WlanControlActivity::class.java)
        }
        findViewById<RelativeLayout>(R.id.rl_restart).setOnClickListener {
            // The reboot request is sent only after the user confirms in this two-button dialog.
            AlertDialogUtil.getInstance().showSecondButtonDialog(this, true, getString(R.string.reboot_gateway_confirm), getString(R.string.begin_reboot_gateway), getString(R.string.text_confirm), object : AlertDialogUtil.DialogCallback {
                override fun callback() {
                    rebootGW()
                }

            })
        }
        findViewById<RelativeLayout>(R.id.rl_change_gateway).setOnClickListener {
            val intent = Intent(this@SettingActivity, SelectGatewayModelActivity::class.java)
            // The picker is opened with selectGatewayType 4.
            intent.putExtra("selectGatewayType", 4)
            startActivity(intent)
        }
        findViewById<RelativeLayout>(R.id.rl_replace).setOnClickListener {
            // The hint screen opens only after the server returns gateway data; if data is null or
            // the call fails, nothing opens.
            getGatewayData(1)
        }
        findViewById<RelativeLayout>(R.id.rl_my_gateway_back).setOnClickListener {
            start(GatewayBackupActivity::class.java)
        }
        findViewById<RelativeLayout>(R.id.rl_clear_cache).setOnClickListener {
            AlertDialogUtil.getInstance().showSecondButtonDialog(this, true, "确认清除缓存?", "清除缓存不会删除设备数据", "清除", object : AlertDialogUtil.DialogCallback {
                override fun callback() {
                    // The size is recomputed after clearing so the label shows what remains rather
                    // than the old total.
                    DataCleanManager.clearAllCache(this@SettingActivity)
                    findViewById<TextView>(R.id.cache_size).text =
                        DataCleanManager.getTotalCacheSize(this@SettingActivity)
                }
            })
        }
        findViewById<TextView>(R.id.tv_logout).setOnClickListener {
            // Logout runs only after the user confirms the warning dialog.
            AlertDialogUtil.getInstance().showSureSecondButtonDialog(this, "退出登录后将无法控制设备,您确认要退出吗？", object : AlertDialogUtil.DialogCallback {
                override fun callback() {
                    userLogout()
                }
            })
        }
        findViewById<RelativeLayout>(R.id.rl_about).setOnClickListener {
            MobclickAgent.onEvent(this, "sz_gyzxhome", "设置_关于智享Home")
            start(AboutHomeActivity::class.java)
        }
    }

    /**
     * 重启网关
     */
    fun rebootGW() {
        // The request takes an array of ids; here it holds exactly one, taken from userInfo as it
        // is, including 0 if no gateway has been stored yet.
        val gatewayList = arrayOfNulls<Long>(1)
        gatewayList[0] = userInfo.gatewayId
        // Each callback path (success, error, failure) dismisses this dialog, so it cannot stay
        // open after a response.
        showLoadingDialog()
        GatewayService.getInstance()
            .rebootGateway(gatewayList, object : BaseCallBack() {
                override fun onSuccess(bean: BaseBean) {
                    dismissLoadingDialog()
                    // The reboot event is logged only when the server reports success.
                    MobclickAgent.onEvent(this@SettingActivity, "gateway_cqgateway", "网关_重启网关")
                }

                override fun onError(context: Context, bean: BaseBean) {
                    dismissLoadingDialog()
                    ToastUtils.showToastLong(context, bean.msg)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    when (errorCode) {
                        29, 117 ->
                            signOutView(msg)
                        100 ->
                            ToastUtils.showToastLong(
                                context,
                                getString(R.string.error_exception_all)
                            )
                    }
                    // Dismissed after the code check, so a sign-out triggered by 29 or 117 still
                    // closes the dialog.
                    dismissLoadingDialog()
                }

            })
    }

    /**
     * 用户注销
     */
    fun userLogout() {
        // Local session data is cleared only in onSuccess; on error or failure the user stays
        // logged in on the device and only a toast or sign-out is shown.
        showLoadingDialog()
        UserService.getInstance().logout(object : BaseCallBack() {
            override fun onSuccess(bean: BaseBean) {
                MobclickAgent.onEvent(this@SettingActivity, "sz_tcdl", "设置_退出登录")
                dismissLoadingDialog()
                // Teardown order: remove the floating window, close the WebSocket, drop the cached
                // user info, reset the stored user id and session id, then unbind push.
                FloatWindow.getInstance().destroyFloatView()
                //断开WebSocket
                WsManager.getInstance().disconnect()
                //清除用户信息
                SHUIKitImpl.getInstance().clearAppUserInfo()
                //清除用户会话id和用户id
                MMKV.defaultMMKV().putLong("KEY_USER_ID", 0)
                // User id 0 and this session value overwrite the stored login, so later reads no
                // longer find the old session.
                MMKV.defaultMMKV().putString("KEY_SESSION_ID", "")
                // 通知 App 解绑推送
                SHUIKitImpl.getInstance().pushUnbindAccount()
                // 登录界面
                start(VideoLoginActivity::class.java)
                // Closes this screen after starting the login screen, so back does not return to
                // settings.
                finish()
            }

            override fun onError(context: Context, bean: BaseBean) {
                dismissLoadingDialog()
                ToastUtils.showToastLong(context, bean.msg)
            }

            override fun onFailure(errorCode: Int, msg: String) {
                when (errorCode) {
                    29, 117 ->
                        signOutView(msg)
                    100 ->
                        ToastUtils.showToastLong(
                            context,
                            getString(R.string.error_exception_all)
                        )
                }
                dismissLoadingDialog()
            }

        })
    }

    /**
     * Keeps a reference to the settings activity and, on click, opens ChangeEnvironmentActivity
     * through the activity's start method.
     */
    private class ChangeEnvironmentClickListener(activity: SettingActivity) : View.OnClickListener {
        private val activity: SettingActivity = activity
        override fun onClick(v: View) {
            activity.start(ChangeEnvironmentActivity::class.java)
        }

    }


    private fun initChangeEnvironment() {
    }
}
