/*
 * Shows a settings screen for one camera passed in through the launching intent, with a
 * CameraInfoBean as the state that every handler reads and writes. On creation it reads that bean
 * and wires the title bar and rows. It then makes sure an access token exists before fetching the
 * device status, copying the reply into the bean and redrawing the switch, battery, Wi-Fi and
 * day/night labels. The door-bell switch flips at once and sends the new setting, and flips back
 * if the request does not succeed. The day/night screen is opened for a result, and the bean it
 * returns replaces the stored one and refreshes the labels.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera.cat_eye

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.view.SwitchButton
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.bean.AppInfoBean
import com.pelreren.iehp.smart.shlib.bean.BaseBean
import com.pelreren.iehp.smart.shlib.bean.IPCInfoVoBean
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack
import com.pelreren.iehp.smart.shlib.callback.GetAccessTokenCallBack
import com.pelreren.iehp.smart.shlib.callback.GetIPCStatusCallBack
import com.pelreren.iehp.smart.shlib.service.EZOpenService
import com.videogo.openapi.EZOpenSDK

/**
 * 猫眼通用设置
 */
class CatEyeCommonSettingActivity : BaseActivity() {

    /**
     * Set in initView from the KEY_DEVICE extra, and read by every later handler, so none of them
     * may run before initView. The whole bean is replaced when onActivityResult gets RESULT_OK.
     */
    private lateinit var cameraInfoBean: CameraInfoBean;

    companion object {
        /**
         * KEY_DEVICE carries the bean into this screen; KEY_CAMERA_RESULT is written by
         * wrapCameraInfoBeanToIntent and read by getCameraInfoByResult.
         */
        private const val KEY_DEVICE = "KEY_DEVICE"
        private const val KEY_CAMERA_RESULT = "KEY_CAMERA_RESULT"
        /**
         * 跳转到昼夜切换界面
         */
        private const val REQUEST_CODE_DAY_NIGHT_CHANGE = 999

        @JvmStatic
        fun start(context: Context, cameraInfoBean: CameraInfoBean) {
            // Puts the bean in the KEY_DEVICE extra as a Serializable; launching without this
            // extra makes the cast in initView throw.
            val intent = Intent(context, CatEyeCommonSettingActivity::class.java)
            intent.putExtra(KEY_DEVICE, cameraInfoBean)
            context.startActivity(intent)
        }

        @JvmStatic
        fun wrapCameraInfoBeanToIntent(cameraInfoBean: CameraInfoBean): Intent {
            // Builds an intent that carries a bean back as a result; getCameraInfoByResult reads
            // it with the same key.
            val intent = Intent()
            intent.putExtra(KEY_CAMERA_RESULT, cameraInfoBean)
            return intent
        }

        @JvmStatic
        fun getCameraInfoByResult(result: Intent): CameraInfoBean {
            // An intent without the KEY_CAMERA_RESULT extra makes this cast throw rather than
            // return null.
            return result.getSerializableExtra(KEY_CAMERA_RESULT) as CameraInfoBean
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cat_eye_common_settings
    }

    override fun initView() {
        super.initView()
        // Must run before any listener or getToken, since all of them read cameraInfoBean.
        cameraInfoBean = intent.getSerializableExtra(KEY_DEVICE) as CameraInfoBean
        findViewById<TitleBar>(R.id.title_view).title = getString(R.string.activity_title_common_setting)
        findViewById<TitleBar>(R.id.title_view).showBackIcon()
        findViewById<TitleBar>(R.id.title_view).setOnclick(object : TitleBar.onClickInterface {
            override fun Click(type: Int) {
                finish()
            }
        })

        findViewById<TextView>(R.id.tv_detection_settings).setOnClickListener {
            //进入检测设置界面
            DetectionSettingActivity.start(this, cameraInfoBean)
        }
        findViewById<TextView>(R.id.tv_battery_manage).setOnClickListener {
            //进入电量管理界面
            BatteryManageActivity.start(this, cameraInfoBean.batteryStatus)
        }
        findViewById<SwitchButton>(R.id.sw_door_bell_call).setOnClickListener {
            // The switch is flipped by hand before the request, so setDoorBellCall reads the new
            // state; the callbacks flip it back when the request fails.
            findViewById<SwitchButton>(R.id.sw_door_bell_call).isOpened = !findViewById<SwitchButton>(R.id.sw_door_bell_call).isOpened
            setDoorBellCall()
        }
        findViewById<TextView>(R.id.tv_day_night_change).setOnClickListener {
            //跳转到日夜切换界面
            DayNightChangeActivity.startForResult(this, cameraInfoBean, REQUEST_CODE_DAY_NIGHT_CHANGE)
        }
        // Starts the load chain: token, then status fetch, then setUI.
        getToken()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 设置门铃呼叫
     */
    private fun setDoorBellCall() {
        // The flag is inverted relative to the switch: opened sends 0 and closed sends 1. This
        // matches getSetting, where callingPush 0 opens the switch.
        val isClose: Int = if (findViewById<SwitchButton>(R.id.sw_door_bell_call).isOpened) {
            //开
            0
        } else {
            //关
            1
        }
        setCallingPushConfig(isClose)
    }

    /**
     * 设置呼叫推送配置
     * @param input 0开，1关
     */
    private fun setCallingPushConfig(input: Int) {
        // Sends the current family id and the device serial; on success the already-flipped switch
        // is left as it is.
        EZOpenService.getInstance()
            .setCallingPushConfig(userInfo.currentFamilyId, cameraInfoBean.deviceSerial, input, object : BaseCallBack() {
                override fun onSuccess(bean: BaseBean) {

                }

                override fun onError(context: Context, bean: BaseBean) {
                    // Undoes the earlier flip so the switch again shows the last known state.
                    findViewById<SwitchButton>(R.id.sw_door_bell_call).isOpened = !findViewById<SwitchButton>(R.id.sw_door_bell_call).isOpened
                    ToastUtils.showToast(this@CatEyeCommonSettingActivity, bean.msg)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    // Codes 29 and 117 pass the message to signOutView, and 100 shows a long
                    // toast. Any other code only reverts the switch.
                    when (errorCode) {
                        29, 117 -> {
                            signOutView(msg)
                        }
                        100 -> {
                            ToastUtils.showToastLong(context, getString(R.string.please_sure_sn_code_one))
                        }
                    }
                    // Runs for every failure code, after the code-specific handling.
                    findViewById<SwitchButton>(R.id.sw_door_bell_call).isOpened = !findViewById<SwitchButton>(R.id.sw_door_bell_call).isOpened
                }
            })
    }

    /**
     * 获取相关数据：门铃呼叫、设备状态...
     */
    private fun getSetting() {
        // Each of the three callbacks dismisses this dialog, so every outcome closes it.
        showLoadingDialog()
        // Reads the token straight from the SDK, so getToken must have stored one first;
        // getSetting is only called from getToken.
        EZOpenService.getInstance().getIPCStatus(
            EZOpenSDK.getInstance()
                .ezAccessToken.accessToken,
            cameraInfoBean.deviceSerial,
            object : GetIPCStatusCallBack() {
                override fun onSuccess(bean: IPCInfoVoBean) {
                    dismissLoadingDialog()
                    // An isDefence of 1 means monitoring is on. detectConfig is compared as the
                    // string "1", and any other value, null included, becomes 0.
                    cameraInfoBean.isMonitorStatus = bean.data.isDefence == 1
                    cameraInfoBean.voiceType = bean.data.alarmSoundMode
                    cameraInfoBean.batteryStatus = bean.data.batteryStatus
                    cameraInfoBean.detectionType = if ("1" == bean.data.detectConfig) 1 else 0
                    cameraInfoBean.dayNightChangeMode = bean.data.dayAndNightMode
                    cameraInfoBean.dayNightChangeSensitivity = bean.data.dayAndNightSensitivity
                    // A null SSID is stored as an empty string rather than null.
                    cameraInfoBean.setSsid(if (bean.data.ssId == null) "" else bean.data.ssId)
                    findViewById<SwitchButton>(R.id.sw_door_bell_call).isOpened = 0 == bean.data.callingPush
                    // For example, a batteryStatus of 85 is passed as "85" into the formatted
                    // string, and a trailing % is then appended.
                    findViewById<TextView>(R.id.tv_battery).text = getString(R.string.general_battery_quantity, cameraInfoBean.batteryStatus.toString() + "") + "%"
                    setUI()
                }

                override fun onError(context: Context, bean: IPCInfoVoBean) {
                    dismissLoadingDialog()
                    // Only the server message is shown; the labels keep whatever they held before.
                    showToast(bean.msg)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    dismissLoadingDialog()
                    // Uses the same code handling as setCallingPushConfig, and no retry is made.
                    when (errorCode) {
                        29, 117 -> {
                            signOutView(msg)
                        }
                        100 -> {
                            ToastUtils.showToastLong(context, getString(R.string.please_sure_sn_code_one))
                        }
                    }
                }
            })
    }

    /**
     * 设置UI界面上的显示值
     */
    private fun setUI() {
        findViewById<TextView>(R.id.tv_wifi_tip).text = cameraInfoBean.ssid
        // Mode 0 shows auto and 1 shows colour. Any other value, such as 2, falls through to black
        // and white.
        findViewById<TextView>(R.id.tv_day_night_change_tip).text = if (cameraInfoBean.dayNightChangeMode == 0) {
            //自动
            getString(R.string.day_night_change_auto)
        } else {
            if (cameraInfoBean.dayNightChangeMode == 1) {
                //彩色
                getString(R.string.day_night_change_color)
            } else {
                //黑白
                getString(R.string.day_night_change_black_white)
            }
        }
    }

    private fun getToken() {
        // A new token is requested only when the SDK has none or an empty one; otherwise the code
        // goes straight to getSetting.
        if (EZOpenSDK.getInstance().ezAccessToken == null || EZOpenSDK.getInstance().ezAccessToken.accessToken.isNullOrEmpty()) {
            EZOpenService.getInstance()
                .getAccessToken("YOUR_EZVIZ_APP_KEY", object : GetAccessTokenCallBack() {
                    override fun onSuccess(bean: AppInfoBean) {
                        if (EZOpenSDK.getInstance() != null) {
                            // The token is saved both into the SDK, where getSetting reads it, and
                            // into the bean.
                            EZOpenSDK.getInstance().setAccessToken(bean.data.accessToken)
                            cameraInfoBean.accessToken = bean.data.accessToken
                        }
                        // getSetting runs even when the SDK instance check fails.
                        getSetting()
                    }

                    override fun onError(context: Context, bean: AppInfoBean) {
                        ToastUtils.showToast(this@CatEyeCommonSettingActivity, R.string.hik_get_token_failure)
                        // Without a token the status cannot be fetched, so the screen closes.
                        finish()
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                        when (errorCode) {
                            29, 117 -> {
                                signOutView(msg)
                            }
                            100 -> {
                                ToastUtils.showToastLong(context, getString(R.string.please_sure_sn_code_one))
                            }
                        }
                        // Closes the screen for every failure code, after any sign-out or toast.
                        finish()
                    }
                })
        } else {
            getSetting()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code with RESULT_OK is read as a returned bean; only the day/night screen is
        // launched for a result here.
        if (resultCode == Activity.RESULT_OK) {
            this.cameraInfoBean = getCameraInfoByResult(data!!)
            // setUI redraws only the Wi-Fi and day/night labels, so the switch and the battery
            // text keep their values.
            setUI()
        }
    }
}
