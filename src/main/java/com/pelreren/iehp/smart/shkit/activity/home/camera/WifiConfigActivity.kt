/*
 * Runs a camera's Wi-Fi setup through the EZOpenSDK while a looping Lottie animation plays, then
 * opens an edit screen or a status screen. initData enters the connecting state, and changeStatus
 * moves through connecting, registering and adding; the intent's bean picks AP mode or
 * smart/sound-wave mode. Each state re-arms one shared Timer. When it fires, a background thread
 * probes the device, and the result picks success or failure on the UI thread. SDK callbacks can
 * move the state on early or end on a failure screen, and onDestroy cancels the timer and stops
 * whichever config mode was used.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera

import android.content.Intent
import com.airbnb.lottie.LottieDrawable
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shlib.http.util.LogUtil
import com.videogo.errorlayer.ErrorInfo
import com.videogo.openapi.EZConstants
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.EZOpenSDKListener
import com.videogo.wificonfig.APWifiConfig
import com.videogo.wificonfig.ConfigWifiErrorEnum
import kotlinx.android.synthetic.main.activity_wifi_config.*
import java.util.Timer
import java.util.TimerTask

class WifiConfigActivity : BaseActivity() {
    /**
     * The single pending timeout; each arming replaces it, so only the latest deadline can fire.
     */
    private var overTimeTimer: Timer? = null
    /**
     * Only the first DEVICE_WIFI_CONNECTED callback moves on to registering; the flag is cleared
     * each time connecting starts.
     */
    var isCallbackSuccess = false

    override fun getLayoutId(): Int = R.layout.activity_wifi_config

    /**
     * Read lazily from the "cameraInfoBean" extra; the cast throws if the extra is missing or of
     * another type.
     */
    internal val cameraInfoBean by lazy { intent.getSerializableExtra("cameraInfoBean") as CameraInfoBean }
    /**
     * Set only by probeDeviceInfo when the probe reports an exception; its description becomes the
     * failure text.
     */
    internal var errorInfo: ErrorInfo? = null
    /**
     * Last probe code, where 0 means the probe reported no exception.
     */
    internal var result: Int? = 0

    override fun initView() {
        SHUIKitImpl.getInstance().waitForEZInit()
        titlebar.setVisiable(R.id.iv_back)
        titlebar.setTitle(getString(R.string.add_wifi_config))
        titlebar.setOnclick { v -> finish() }
    }

    override fun initData() {
        // Sound-wave cameras get their own animation, matching the wave mode chosen in
        // startConfigWifi.
        if (cameraInfoBean!!.isSupportSoundWave)
            lottie_anim_view.setAnimation("gsh_camera_xiaoxiong.json")
        else
            lottie_anim_view.setAnimation("gsh_camera_normal.json")
        lottie_anim_view.repeatCount = LottieDrawable.INFINITE
        lottie_anim_view.playAnimation()

        changeStatus(STATUS_WIFI_CONNECTING)
    }

    /**
     * Unknown status values do nothing; the adding state always leaves this screen, and the
     * registering state leaves it only in reset mode.
     */
    internal fun changeStatus(status: Int) {
        when (status) {
            STATUS_WIFI_CONNECTING -> {
                isCallbackSuccess = false
                startOvertimeTimer()
                // Each mode stops any earlier session before starting, so a restart does not
                // overlap one still running.
                if (cameraInfoBean!!.isApConfig) {
                    stopAPConfigWifi()
                    startAPConfigWifi()
                } else {
                    EZOpenSDK.getInstance().stopConfigWiFi()
                    startConfigWifi()
                }
            }
            STATUS_REGISTERING -> {
                stopConfigWifi()
                // In reset mode, reaching registration already counts as a result, so the status
                // screen opens without waiting for platform registration.
                if (cameraInfoBean!!.isReset) {
                    cancelOvertimeTimer()
                    startActivity(Intent(this, WifiConfigStatusActivity::class.java).apply {
                        putExtra("cameraInfoBean", cameraInfoBean)
                        putExtra("isResult", true)
                    })
                    finish()
                } else {
                    // Gives the registration step a fresh full deadline.
                    startOvertimeTimer()
                }
            }
            STATUS_ADDING_CAMERA -> {
                cancelOvertimeTimer()
                // In reset mode this step opens the status screen instead of adding the camera.
                if (!cameraInfoBean!!.isReset) {
                    startActivity(Intent(this, EditCameraActivity::class.java).apply {
                        putExtra("cameraInfoBean", cameraInfoBean)
                        putExtra("isAddCamera", true)
                    })
                    finish()
                } else {
                    startActivity(Intent(this, WifiConfigStatusActivity::class.java).apply {
                        putExtra("cameraInfoBean", cameraInfoBean)
                        putExtra("isResult", true)
                    })
                    finish()
                }
            }
        }
    }

    /**
     * Arms (60 − 5) × 1000 = 55000 ms. The timer action already runs on the UI thread, so the
     * probe is moved to a new thread, and its outcome is posted back with runOnUiThread.
     */
    private fun startOvertimeTimer() {
        cancelOvertimeTimer()
        // On timeout, probe the device to decide whether the configuration actually succeeded
        startOvertimeTimer((MAX_TIMEOUT - 5) * 1000L, Runnable {
            Thread(Runnable {
                result = probeDeviceInfo(cameraInfoBean!!.deviceSerial)
                val success = Runnable {
                    if (!cameraInfoBean!!.isApConfig)
                        stopConfigWifi()
                    // In reset mode, code 120020 opens the status screen as a success; any other
                    // success code goes on to the adding step.
                    if (cameraInfoBean!!.isReset && result != null && result == 120020) {
                        cancelOvertimeTimer()
                        startActivity(Intent(this, WifiConfigStatusActivity::class.java).apply {
                            putExtra("cameraInfoBean", cameraInfoBean)
                            putExtra("isResult", true)
                        })
                        finish()
                    } else
                        changeStatus(STATUS_ADDING_CAMERA)
                }
                val fail = Runnable {
                    startWifiConfigStatusActivity(errorInfo!!.description)
                }
                // Codes 0, 120021 and 120020 run the success path; any other code runs the failure
                // path.
                if (result != null && result == 0) {
                    runOnUiThread(success)
                } else if (result != null && result == 120021) {
                    runOnUiThread(success)
                } else if (result != null && result == 120020) {
                    runOnUiThread(success)
                } else {
                    runOnUiThread(fail)
                }
            }).start()
        })
    }

    /**
     * Returns 0 when the probe result has no baseException; otherwise it stores that exception's
     * errorInfo for the failure text and returns its error code.
     */
    internal fun probeDeviceInfo(deviceSerial: String): Int {
        var eZProbeDeviceInfoResult = EZOpenSDK.getInstance().probeDeviceInfo(deviceSerial, "")
        return if (eZProbeDeviceInfoResult.baseException == null)
            0
        else {
            errorInfo = eZProbeDeviceInfoResult.baseException.errorInfo
            eZProbeDeviceInfoResult.baseException.errorCode
        }
    }

    /**
     * AP mode passes ssid and pwd twice along with the serial and validate code. onSuccess only
     * stops AP config and leaves the timer running, so the later probe decides the outcome.
     */
    private fun startAPConfigWifi() {
        EZOpenSDK.getInstance().startAPConfigWifiWithSsid(
                cameraInfoBean!!.ssid,
                cameraInfoBean!!.pwd,
                cameraInfoBean!!.deviceSerial,
                cameraInfoBean!!.validateCode,
                cameraInfoBean!!.ssid,
                cameraInfoBean!!.pwd,
                false,
                object : APWifiConfig.APConfigCallback() {
                    override fun onSuccess() {
                        stopAPConfigWifi()
                    }

                    override fun OnError(code: Int) {
                        // Codes 111 and 15 return early and leave the timer running, so the probe
                        // decides the outcome instead of an error screen.
                        if (code == 111 || code == 15) {
                            return
                        }
                        stopAPConfigWifi()
                        cancelOvertimeTimer()
                        // Codes 1 to 4 map to specific messages; anything else gets the generic
                        // one.
                        val failTipText = when (code) {
                            1 -> getString(R.string.gsh_ap_config_param_error)
                            2 -> getString(R.string.gsh_ap_config_pwd_error)
                            3 -> getString(R.string.gsh_ap_config_ap_error)
                            4 -> getString(R.string.gsh_ap_config_wifi_error)
                            15 -> getString(R.string.gsh_ap_config_request)
                            else -> getString(R.string.gsh_ap_config_other_error)
                        }
                        startWifiConfigStatusActivity(failTipText)
                    }

                    // Same teardown as OnError, but the text comes from the enum's description.
                    override fun onErrorNew(configWifiErrorEnum: ConfigWifiErrorEnum) {
                        stopAPConfigWifi()
                        cancelOvertimeTimer()

                        startWifiConfigStatusActivity(configWifiErrorEnum.description)

                    }
                })
    }

    /**
     * The shared failure exit: the status screen with isResult false and the text, then this
     * screen closes.
     */
    internal fun startWifiConfigStatusActivity(failText: String) {
        startActivity(Intent(this, WifiConfigStatusActivity::class.java).apply {
            putExtra("cameraInfoBean", cameraInfoBean)
            putExtra("isResult", false)
            putExtra("failText", failText)
        })
        finish()
    }

    private fun stopAPConfigWifi() {
        EZOpenSDK.getInstance().stopAPConfigWifiWithSsid()
    }

    private fun startConfigWifi() {
        // Sound-wave cameras use wave mode; all others use smart mode.
        EZOpenSDK.getInstance().startConfigWifi(this,
                cameraInfoBean!!.deviceSerial,
                cameraInfoBean!!.ssid,
                cameraInfoBean!!.pwd,
                if (cameraInfoBean!!.isSupportSoundWave) EZConstants.EZWiFiConfigMode.EZWiFiConfigWave else EZConstants.EZWiFiConfigMode.EZWiFiConfigSmart,
                object : EZOpenSDKListener.EZStartConfigWifiCallback() {
                    override fun onStartConfigWifiCallback(deviceSerial: String, status: EZConstants.EZWifiConfigStatus) {
                        // The work is posted to the UI thread because changeStatus starts
                        // activities and touches the timer.
                        runOnUiThread {
                            if (status == EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTING) {
                                LogUtil.e("设备wifi正在连接中")
                            } else if (status == EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTED) {
                                if (!isCallbackSuccess) {
                                    isCallbackSuccess = true
                                    LogUtil.e("设备wifi连接成功")
                                    changeStatus(STATUS_REGISTERING)
                                }
                            } else {
                                // Platform registration goes straight to adding, which cancels the
                                // timer, so the probe never runs.
                                if (status == EZConstants.EZWifiConfigStatus.DEVICE_PLATFORM_REGISTED) {
                                    LogUtil.e("设备注册到平台成功，可以调用添加设备接口添加设备")
                                    changeStatus(STATUS_ADDING_CAMERA)
                                }
                            }
                        }
                    }
                })
    }

    /**
     * The stop call runs on a new thread so the caller does not wait; the lock covers only
     * starting that thread.
     */
    @Synchronized
    internal fun stopConfigWifi() {
        Thread {
            EZOpenSDK.getInstance().stopConfigWiFi()
        }.start()
    }

    /**
     * Cancels any earlier timer before scheduling. The task posts the action to the UI thread
     * after time milliseconds, and each call creates a new Timer.
     */
    private fun startOvertimeTimer(time: Long, action: Runnable) {
        overTimeTimer?.apply {
            cancel()
            overTimeTimer = null
        }
        overTimeTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread(action)
                }
            }, time)
        }
    }

    /**
     * Leaves the reference in place; calling cancel on an already cancelled Timer has no effect.
     */
    internal fun cancelOvertimeTimer() {
        overTimeTimer?.cancel()
    }

    /**
     * Teardown runs on every exit path, so a config session or timer started here does not outlive
     * the screen.
     */
    override fun onDestroy() {
        cancelOvertimeTimer()
        if (cameraInfoBean!!.isApConfig)
            stopAPConfigWifi()
        else
            stopConfigWifi()
        lottie_anim_view.cancelAnimation()
        super.onDestroy()
    }

    /**
     * State codes read by changeStatus; MAX_TIMEOUT is in seconds and is used minus five.
     */
    companion object {
        private val STATUS_WIFI_CONNECTING = 100
        private val STATUS_REGISTERING = 101
        private val STATUS_ADDING_CAMERA = 102
        private val STATUS_ADD_CAMERA_SUCCESS = 103
        private val MAX_TIMEOUT = 60
    }
}
