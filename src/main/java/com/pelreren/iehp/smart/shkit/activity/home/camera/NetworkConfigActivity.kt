/*
 * Collects the Wi-Fi name and password for pairing a camera and sends the user on to the right
 * pairing screen. One CameraInfoBean, read from the launching intent, is the shared state.
 * initData fills it with an access token, an intro picture for reset devices and AP support, and
 * sets which next buttons show. Each onResume asks for location permission, and the grant fills in
 * the connected SSID. The next buttons call enterDeviceConfigActivity with the chosen mode, which
 * checks the token and SSID, then starts BaseCameraPairingActivity, or probes the device on a
 * worker thread before opening EditCameraActivity.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.garrozo.iehp.pelreren.iehp.util.ToolUtils
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.activity.home.camera.pair.BaseCameraPairingActivity
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity
import com.pelreren.iehp.smart.shkit.util.DialogUtil
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.util.WifiUtils
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.bean.AppInfoBean
import com.pelreren.iehp.smart.shlib.bean.IPCInfoVoBean
import com.pelreren.iehp.smart.shlib.callback.GetAccessTokenCallBack
import com.pelreren.iehp.smart.shlib.callback.GetIPCInfoCallBack
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI
import com.pelreren.iehp.smart.shlib.service.EZOpenService
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.bean.EZProbeDeviceInfoResult
import kotlinx.android.synthetic.main.activity_config_network.*

/**
 * 萤石摄像头配网信息设置页面
 */
class NetworkConfigActivity : BaseActivity() {
    // Read once, on first access, from the "cameraInfoBean" extra; the cast throws if the extra is
    // absent. Every handler and callback changes this same instance, and it is passed on to the
    // next screen, so the fields set here travel with it.
    private val cameraInfoBean: CameraInfoBean by lazy {
        intent.getSerializableExtra("cameraInfoBean") as CameraInfoBean
    }

    override fun getLayoutId(): Int {
        return  R.layout.activity_config_network
    }

    override fun initView() {
        SHUIKitImpl.getInstance().waitForEZInit()
        titlebar.setVisiable(R.mipmap.icon_back)
        titlebar.setOnclick(TitleBar.onClickInterface { bid ->
            if (bid == R.mipmap.icon_back) {
                finish()
            }
        })
        titlebar.setTitle("网络配置")
        // Html.fromHtml renders the u tag, so the text shows underlined like a link; the click
        // handler set below opens the help page.
        router_text.text = Html.fromHtml("<u>找不到要连接的路由器?</u>")
        WifiUtils.init(this)
        check_pwd.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                //设置 可以看见 明文字符串
                wifi_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                wifi_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor back after the last character once the transformation changes, e.g.
            // to position 8 for an 8-character password.
            wifi_pwd.setSelection(wifi_pwd.text.toString().length)
        }
        tv_change_wifi.setOnClickListener {
            // 进入WIFI设置页面
            startActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
        }
        // Both buttons share one path and differ only in the flag, which overwrites any isApConfig
        // value that checkAPAvailable stored.
        next_btn.setOnClickListener {
            enterDeviceConfigActivity(false)
        }
        next_ap_btn.setOnClickListener {
            enterDeviceConfigActivity(true)
        }
        router_text.setOnClickListener {
            startActivity(
                Intent(
                    this@NetworkConfigActivity,
                    SmartHomeH5Activity::class.java
                ).putExtra(
                    "url",
                    ConstantAPI.URL_NO_ROUTER
                ).putExtra(
                    "title",
                    getString(R.string.home_device_decribe)
                )
            )
        }
    }

    override fun onResume() {
        // Runs on every resume, so coming back from the Wi-Fi settings screen opened by
        // tv_change_wifi asks again and, once granted, refreshes the SSID through
        // onLocPermissionGranted.
        requestLocPermission(
            "定位",
            *arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
        super.onResume()
    }

    override fun onLocPermissionGranted(permissionCode: Int) {
        setWifiSSID()
    }

    // Shows the connected SSID and copies it into the bean when the phone is on Wi-Fi; otherwise
    // clears both. The password field is cleared in both branches, so a typed password is lost
    // each time this runs after a resume.
    private fun setWifiSSID() {
        if (ToolUtils.NetWorkType.NETWORK_WIFI == ToolUtils.getNetWorkType(this)) {
            wifi_ssid.setText(WifiUtils.getInstance().getConnectedSSID(this))
            // Puts the cursor at the end of the name, or at 0 when it is empty; e.g. "Home5G"
            // gives position 6.
            wifi_ssid.setSelection(if (TextUtils.isEmpty(wifi_ssid.text)) 0 else wifi_ssid.text.length)
            wifi_pwd.setText("")
            cameraInfoBean.ssid = wifi_ssid.text.toString()
        } else {
            wifi_ssid.setText("")
            wifi_pwd.setText("")
            cameraInfoBean.ssid = ""
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        //获取萤石token
        getAccessToken()
        // The intro picture is fetched only for reset devices; the result goes into the bean and
        // is not shown on this screen.
        if (cameraInfoBean.isReset) {
            getIPCInfo()
        }

        // A prior AP choice shows only the AP button, and sound-wave support shows only the normal
        // button. In any other case the buttons are set once checkAPAvailable gets its answer.
        if (cameraInfoBean.isFirstChoiceAPConfig) { //之前已经选择了 AP 配置
            next_ap_btn.visibility = View.VISIBLE
            next_ap_btn.text = "下一步"
            next_btn.visibility = View.GONE
        } else if (cameraInfoBean.isSupportSoundWave) { // 支持声波配网
            next_ap_btn.visibility = View.GONE
            next_btn.visibility = View.VISIBLE
            next_btn.text = "下一步"
        } else {
            checkAPAvailable()
        }
    }

    /**
     * 获取萤石开放平台的token
     */
    private fun getAccessToken() {
        // Every branch of the callback below closes this dialog, whatever the outcome.
        showLoadingDialog()
        EZOpenService
            .getInstance()
            .getAccessToken("YOUR_EZ_APP_KEY", object : GetAccessTokenCallBack() {
                override fun onError(context: Context, result: AppInfoBean) {
                    dismissLoadingDialog()
                    ToastUtils.showToast(this@NetworkConfigActivity, R.string.str_content_txt_error)
                }

                override fun onSuccess(result: AppInfoBean) {
                    dismissLoadingDialog()
                    // The token goes into both the SDK and the bean. enterDeviceConfigActivity
                    // checks the SDK copy, so if this step is skipped the next button press
                    // fetches a token again.
                    if (null != EZOpenSDK.getInstance()) {
                        EZOpenSDK.getInstance().setAccessToken(result.data.accessToken)
                        cameraInfoBean.accessToken = result.data.accessToken
                    }
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    // Codes 29 and 117 sign the user out with the server message, and 100 shows
                    // the limit toast; any other code only closes the dialog.
                    if (errorCode == 29 || errorCode == 117) {
                        signOutView(msg)
                    } else if (errorCode == 100) {
                        ToastUtils.showToastLong(context, resources.getString(R.string.lable_limit))
                    }
                    dismissLoadingDialog()
                }
            })
    }

    /**
     * 获取介绍图片
     */
    private fun getIPCInfo() {
        // Apart from the sign-out and limit codes, errors are ignored here, and introPic keeps
        // whatever value the bean already had.
        EZOpenService.getInstance().getIPCInfo(
            cameraInfoBean.deviceSerial,
            object : GetIPCInfoCallBack() {
                override fun onError(context: Context, result: IPCInfoVoBean) {
                }

                override fun onSuccess(result: IPCInfoVoBean) {
                    if (null != result.data && !TextUtils.isEmpty(result.data.introPic)) {
                        cameraInfoBean.introPic = result.data.introPic
                    }
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    if (errorCode == 29 || errorCode == 117) {
                        signOutView(msg)
                    } else if (errorCode == 100) {
                        ToastUtils.showToastLong(context, resources.getString(R.string.lable_limit))
                    }
                }
            })
    }

    /**
     * 判断当前设备是否支持AP配网
     */
    private fun checkAPAvailable() {
        EZOpenService.getInstance().checkAPAvailable(
            cameraInfoBean.getModelName(),
            object : GetIPCInfoCallBack() {
                override fun onError(context: Context, result: IPCInfoVoBean) {
                }

                override fun onSuccess(result: IPCInfoVoBean) {
                    // Only an explicit 1 counts as AP support; null or any other value hides the
                    // AP button and leaves the single normal button.
                    cameraInfoBean.isApConfig = result.data.apAvailable != null && result.data.apAvailable == 1
                    if (cameraInfoBean.isApConfig) {
                        next_ap_btn.visibility = View.VISIBLE
                        next_ap_btn.text = "下一步 (AP配网)"
                        next_btn.visibility = View.VISIBLE
                        next_btn.text = "下一步 (普通配网)"
                    } else {
                        next_ap_btn.visibility = View.GONE
                        next_btn.visibility = View.VISIBLE
                        next_btn.text = "下一步"
                    }
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    if (errorCode == 29 || errorCode == 117) {
                        signOutView(msg)
                    } else if (errorCode == 100) {
                        ToastUtils.showToastLong(context, resources.getString(R.string.lable_limit))
                    }
                }
            })
    }

    /**
     * @param isApConfig true 为AP配网,false为普通配网
     */
    private fun enterDeviceConfigActivity(isApConfig: Boolean) {
        // With no token nothing goes ahead. A fresh fetch starts, and the user must press the
        // button again once it finishes.
        if (null == EZOpenSDK.getInstance().ezAccessToken
            || TextUtils.isEmpty(EZOpenSDK.getInstance().ezAccessToken.accessToken)
        ) {
            getAccessToken()
            return
        }
        // An empty network name stops here, but an empty password is accepted and stored.
        if (TextUtils.isEmpty(wifi_ssid.text.toString())) {
            ToastUtils.showToast(this, R.string.ef_data_wnull)
            return
        }
        // Saved before branching, so the pairing or edit screen reads the password and mode from
        // the bean.
        cameraInfoBean.pwd = wifi_pwd.text.toString()
        cameraInfoBean.isApConfig = isApConfig
        //指定类型/型号的设备直接进入配网页面
        if (cameraInfoBean.deviceType == 16 || cameraInfoBean.deviceType == 17
            || (cameraInfoBean.deviceType == 15 && (cameraInfoBean.deviceModel == 449 || cameraInfoBean.deviceModel == 452))
        ) {
            // Reached for deviceType 16 or 17, or type 15 with model 449 or 452; type 15 with
            // model 450 goes to the other branch. Each of the three branches starts the same
            // screen with the bean, whose isSupportSoundWave and isApConfig flags carry the mode.
            // For a type outside 15 to 17 nothing further happens.
            if (cameraInfoBean.isSupportSoundWave) { // 如果支持声波配网
                BaseCameraPairingActivity.start(this, cameraInfoBean)
            } else if (cameraInfoBean.isApConfig) { //如果能 AP 配网
                BaseCameraPairingActivity.start(this, cameraInfoBean)
            } else { //普通配网
                BaseCameraPairingActivity.start(this, cameraInfoBean)
            }
            // Closing this screen means pressing back from pairing skips past it.
            finish()
        } else if (cameraInfoBean.deviceType == 15) {
            //其他猫眼设备:显示提示
            DialogUtil.openDialog(this, getString(R.string.add_doorbell_tip))
            //查询门铃配网设置状态
            checkCatEyeSettingStatus()
        }
    }

    /**
     * 检查猫眼配网状态,成功后跳转到设备编辑页面
     */
    private fun checkCatEyeSettingStatus() {
        // On success the tip dialog closes and EditCameraActivity opens with the same bean and
        // isAddCamera set to true; this screen then finishes.
        val success = Runnable {
            DialogUtil.cancelDialog()
            val intent = Intent(this, EditCameraActivity::class.java)
                .putExtra("cameraInfoBean", cameraInfoBean)
                .putExtra("isAddCamera", true)
            startActivity(intent)
            finish()
        }
        val fail = Runnable {
            DialogUtil.cancelDialog()
            ToastUtils.showToast(this, R.string.device_net_set_error)
        }
        // probeDeviceInfo is a blocking SDK call, so it runs on a plain thread. Both outcomes go
        // back through runOnUiThread because dialogs, toasts and activity starts belong on the
        // main thread. There is one try only, with no retry or timeout.
        val checkThread = Thread {
            val errorCode = probeDeviceInfo(cameraInfoBean.deviceSerial)
            // 0 means the probe raised no exception; 120021 and 120020 also count as success, and
            // any other code shows the network error toast.
            if (errorCode == 0 || errorCode == 120021 || errorCode == 120020) {
                runOnUiThread(success)
            } else {
                runOnUiThread(fail)
            }
        }
        checkThread.start()
    }

    /**
     * 检测设备配置
     */
    private fun probeDeviceInfo(deviceSerial: String): Int {
        val result: EZProbeDeviceInfoResult =
            EZOpenSDK.getInstance().probeDeviceInfo(deviceSerial, "")
        // Turns the SDK result into one int: 0 when getBaseException is null, otherwise that
        // exception's error code, so the caller compares plain numbers.
        return if (result.getBaseException() == null) {
            0
        } else result.getBaseException().getErrorCode()

    }
}
