/*
 * Pairs a camera with Wi‑Fi through EZOpenSDK, using AP mode or smart/sound‑wave mode, while a
 * 90‑second countdown reveals three status labels. initView starts the countdown and calls
 * changeStatus(STATUS_WIFI_CONNECTING), which arms an 85‑second timer and starts the SDK
 * configuration. SDK callbacks move the state to registering or adding. Either the timer firing or
 * AP success runs a one‑shot background probe of the device, which decides between the add or edit
 * screens and the result screen. Every exit path starts another screen and finishes this one, and
 * onDestroy stops timers, animations and whichever configuration mode was started.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera.pair

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.activity.home.AddDeviceActivity
import com.pelreren.iehp.smart.shkit.activity.home.camera.EditCameraActivity
import com.pelreren.iehp.smart.shkit.activity.home.camera.WifiConfigStatusActivity
import com.pelreren.iehp.smart.shkit.activity.home.camera.cat_eye.CatEyeRelateDoorBellActivity
import com.pelreren.iehp.smart.shkit.activity.home.camera.config.ConnectWifiTipActivity
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shkit.util.WifiUtils
import com.pelreren.iehp.smart.shlib.http.util.LogUtil
import com.ezviz.sdk.configwifi.EZConfigWifiErrorEnum
import com.videogo.errorlayer.ErrorInfo
import com.videogo.openapi.EZConstants
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.EZOpenSDKListener
import com.videogo.wificonfig.APWifiConfig
import com.videogo.wificonfig.ConfigWifiErrorEnum
import kotlinx.android.synthetic.main.activity_base_camera_pairing.*
import java.util.Timer
import java.util.TimerTask

class BaseCameraPairingActivity : BaseActivity() {
    /**
     * Makes sure DEVICE_WIFI_CONNECTED is handled only once per connecting attempt; it is cleared
     * each time STATUS_WIFI_CONNECTING starts.
     */
    private var isCallbackSuccess = false
    /**
     * Set to null in onDestroy, so a countdown tick that is already running cannot schedule
     * another.
     */
    private var handler: Handler? = Handler()
    /**
     * curPercent counts elapsed seconds, not a percentage: each tick adds percentStep and the
     * result feeds the seek bar and the remaining‑time label.
     */
    private var percentStep = 1f
    private var curPercent: Float = 0.toFloat()
    /**
     * These two flags let tv_state2 and tv_state3 fade in only once, even though updatePercent
     * enters their range on many ticks.
     */
    private var state2Animated: Boolean = false
    private var state3Animated: Boolean = false

    /**
     * Written by the probe thread and read by the success runnable on the UI thread, where 120020
     * selects the reset‑mode path.
     */
    internal var result = 0
    /**
     * Set only when a probe fails, so it holds the most recent failure for the fail runnable.
     */
    internal var errorInfo: ErrorInfo? = null
    /**
     * Both the overtime timer and AP onSuccess can run the probe runnable, and this flag keeps the
     * polling thread to a single start.
     */
    internal var hasProbeDeviceRun = false
    private var overTimeTimer: Timer? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_base_camera_pairing
    }

    override fun initView() {
        SHUIKitImpl.getInstance().waitForEZInit()
        titleBar.setTitle(R.string.pairing_camera)
        titleBar.setVisiable(R.id.iv_back)
        titleBar.setOnclick(object : TitleBar.onClickInterface {
            override fun Click(index: Int) {
                finish()
            }
        })

        // translateAnimation is built in the property initializer at construction, so it already
        // exists when initView runs.
        loadingIcon.startAnimation(translateAnimation)

        seeHelpTv.setOnClickListener {
            AddDeviceActivity.start(this@BaseCameraPairingActivity)
            finish()
        }

        // The first call shows tv_state1 and "90s", then reschedules itself every second.
        updatePercent()
        changeStatus(STATUS_WIFI_CONNECTING)
    }

    /**
     * Drives the pairing steps. Each branch either restarts the overtime timer or cancels it
     * before handing off to another screen.
     */
    internal fun changeStatus(status: Int) {
        when (status) {
            STATUS_WIFI_CONNECTING -> {
                isCallbackSuccess = false
                startOvertimeTimer()
                // Any earlier run of the same mode is stopped first, so a repeated connecting
                // state does not leave two configurations active.
                if (cameraInfoBean.isApConfig) {
                    stopAPConfigWifi()
                    startAPConfigWifi()
                } else {
                    EZOpenSDK.getInstance().stopConfigWiFi()
                    startConfigWifi()
                }
            }
            STATUS_REGISTERING -> {
                stopConfigWifi()
                if (cameraInfoBean.isReset) {
                    cancelOvertimeTimer()
                    val intent = Intent(this@BaseCameraPairingActivity, WifiConfigStatusActivity::class.java)
                    intent.putExtra("cameraInfoBean", cameraInfoBean)
                    intent.putExtra("isResult", true)
                    startActivity(intent)
                    finish()
                } else {
                    // Outside reset mode, reaching registration re‑arms the 85‑second timer, so
                    // the probe runs 85 seconds after this point rather than after the start.
                    startOvertimeTimer()
                }
            }
            STATUS_ADDING_CAMERA -> {
                cancelOvertimeTimer()
                // In reset mode this branch opens the status screen instead of adding the camera.
                if (!cameraInfoBean.isReset) {
                    if (cameraInfoBean.deviceModel == 452) {
                        CatEyeRelateDoorBellActivity.start(this, cameraInfoBean)
                    } else {
                        val intent = Intent(this, EditCameraActivity::class.java)
                        intent.putExtra("cameraInfoBean", cameraInfoBean)
                        intent.putExtra("isAddCamera", true)
                        startActivity(intent)
                    }
                    finish()
                } else {
                    val intent = Intent(this, WifiConfigStatusActivity::class.java)
                    intent.putExtra("cameraInfoBean", cameraInfoBean)
                    intent.putExtra("isResult", true)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    /**
     * Lazy, and read on first use; it throws if the KEY_DEVICE extra is missing or is not a
     * CameraInfoBean.
     */
    private val cameraInfoBean: CameraInfoBean by lazy {
        intent.getSerializableExtra(KEY_DEVICE) as CameraInfoBean
    }

    /**
     * Defaults to true when the caller did not pass the extra, which matches start(context, bean).
     */
    private val autoConnectWifi: Boolean by lazy {
        intent.getBooleanExtra(KEY_AUTO_CONNECT_WIFI, true)
    }

    /**
     * Lazy, so the timer and the AP callback share one instance and therefore one
     * hasProbeDeviceRun check. It always starts on the UI thread and then moves the blocking probe
     * to a worker thread.
     */
    private val probeDeviceInfoRunnable: Runnable by lazy {
        Runnable {
            if (hasProbeDeviceRun) {
                return@Runnable
            }

            if (isFinishing || isDestroyed) {
                return@Runnable
            }

            hasProbeDeviceRun = true

            val success = Runnable {
                // Only smart or sound‑wave configuration is stopped here. AP configuration is
                // stopped by its own callbacks and by onDestroy.
                if (cameraInfoBean.isApConfig) {
                    //do nothing
                } else {
                    stopConfigWifi()
                }

                // In reset mode, result 120020 goes to the status screen; every other success
                // goes through STATUS_ADDING_CAMERA, which in reset mode opens it too.
                if (cameraInfoBean.isReset) {
                    if (result == 120020) {
                        cancelOvertimeTimer()
                        val intent = Intent(this@BaseCameraPairingActivity, WifiConfigStatusActivity::class.java)
                        intent.putExtra("cameraInfoBean", cameraInfoBean)
                        intent.putExtra("isResult", true)
                        startActivity(intent)
                        finish()
                        return@Runnable
                    }
                }
                changeStatus(STATUS_ADDING_CAMERA)
            }

            // With no probe run (the phone was never on Wi‑Fi) errorInfo is null, and the status
            // screen shows its generic failure text.
            val fail = Runnable { startWifiConfigStatusActivity(errorInfo?.errorCode ?: 0, errorInfo?.description ?: "") }

            // Polls every 2 seconds with no retry limit. A probe is attempted only while the phone
            // reports Wi‑Fi, and result codes 0, 120021 and 120020 all count as success. If the
            // activity finishes first, for example when the countdown reaches 90 and calls
            // finish(), the loop exits and the fail runnable opens the result screen.
            Thread {
                var nSuccess = false
                while (!isFinishing && !isDestroyed) {
                    if (WifiUtils.getInstance().isWifiConnect(this@BaseCameraPairingActivity)) {
                        result = probeDeviceInfo(cameraInfoBean.deviceSerial)
                        if (result == 0) {
                            nSuccess = true
                            runOnUiThread(success)
                            break
                        } else if (result == 120021) {
                            nSuccess = true
                            runOnUiThread(success)
                            break
                        } else if (result == 120020) {
                            nSuccess = true
                            runOnUiThread(success)
                            break
                        }
                    }

                    Thread.sleep(2000)

                }
                if (!nSuccess) {
                    runOnUiThread(fail)
                }
            }.start()
        }
    }

    private fun startOvertimeTimer() {
        cancelOvertimeTimer()
        // 85 seconds is 5 seconds before the 90‑second countdown ends, leaving time for at least
        // one probe before finish().
        startOvertimeTimer(85 * 1000, probeDeviceInfoRunnable)
    }

    /**
     * 判断设备是否注册成功
     * 判断能否连上设备
     */
    internal fun probeDeviceInfo(deviceSerial: String): Int {
        var errNo = 0
        val probeDeviceInfoResult = EZOpenSDK.getInstance().probeDeviceInfo(deviceSerial, "")
        if (probeDeviceInfoResult.baseException == null) {
            // 探测设备成功
            errNo = 0
        } else {
            errorInfo = probeDeviceInfoResult.baseException.errorInfo
            errNo = probeDeviceInfoResult.baseException.errorCode
        }
        return errNo
    }

    private fun startAPConfigWifi() {
        // The Wi‑Fi credentials, device serial, validation code and the autoConnectWifi flag come
        // from the intent, and the callbacks below decide how pairing continues.
        EZOpenSDK.getInstance().startAPConfigWifiWithSsid(cameraInfoBean.ssid, cameraInfoBean.pwd, cameraInfoBean.deviceSerial, cameraInfoBean.validateCode,
                cameraInfoBean.wifiName, cameraInfoBean.password, autoConnectWifi, object : APWifiConfig.APConfigCallback() {
            override fun onSuccess() {
                stopAPConfigWifi()
                // Waits 5 seconds after AP success before probing. Posting through the title bar
                // view runs the probe runnable on the main thread.
                findViewById<View>(R.id.titleBar).postDelayed({ probeDeviceInfoRunnable.run() }, 5000)
            }

            override fun OnError(code: Int) {
                // Codes 111 and 15 return here, so they neither stop AP configuration nor end
                // pairing; the overtime timer remains the way forward.
                if (code == 111 || code == 15) {
                    return
                }
                stopAPConfigWifi()
                cancelOvertimeTimer()
                var errorStr = ""
                when (code) {
                    1 -> errorStr = getString(R.string.gsh_ap_config_param_error)
                    2 -> errorStr = getString(R.string.gsh_ap_config_pwd_error)
                    3 -> errorStr = getString(R.string.gsh_ap_config_ap_error)
                    4 -> errorStr = getString(R.string.gsh_ap_config_wifi_error)
                    111 -> return
                    15 -> errorStr = getString(R.string.gsh_ap_config_request)
                    else -> errorStr = getString(R.string.gsh_ap_config_other_error)
                }
                // Cancelling the timer before this keeps the probe from also starting once the
                // failure screen is open.
                startWifiConfigStatusActivity(code, errorStr)
            }

            override fun onErrorNew(configWifiErrorEnum: ConfigWifiErrorEnum) {
                stopAPConfigWifi()
                cancelOvertimeTimer()
                startWifiConfigStatusActivity(configWifiErrorEnum.code, configWifiErrorEnum.description)
            }

        })
    }

    internal fun startWifiConfigStatusActivity(code: Int, failText: String) {
        // A refused connection request goes to the Wi‑Fi tip screen instead of the result screen.
        // Every path here finishes this activity.
        if (code == EZConfigWifiErrorEnum.USER_REFUSED_CONNECTION_REQUEST.code) {
            ConnectWifiTipActivity.start(this, cameraInfoBean)
            finish()
            return
        }

        val intent = Intent(this@BaseCameraPairingActivity, WifiConfigStatusActivity::class.java)
        intent.putExtra("cameraInfoBean", cameraInfoBean)
        intent.putExtra("isResult", false)
        intent.putExtra("failText", failText)
        startActivity(intent)
        finish()
    }

    internal fun stopAPConfigWifi() {
        EZOpenSDK.getInstance().stopAPConfigWifiWithSsid()
    }

    private fun startConfigWifi() {
        // Sound‑wave mode is used when the camera supports it, otherwise smart mode.
        EZOpenSDK.getInstance().startConfigWifi(this@BaseCameraPairingActivity, cameraInfoBean.deviceSerial, cameraInfoBean.ssid, cameraInfoBean.pwd,
                if (cameraInfoBean.isSupportSoundWave) EZConstants.EZWiFiConfigMode.EZWiFiConfigWave else EZConstants.EZWiFiConfigMode.EZWiFiConfigSmart,
                object : EZOpenSDKListener.EZStartConfigWifiCallback() {
            override fun onStartConfigWifiCallback(s: String, ezWifiConfigStatus: EZConstants.EZWifiConfigStatus) {
                // The SDK callback is moved to the UI thread before it touches isCallbackSuccess
                // or changes screens.
                runOnUiThread {
                    if (ezWifiConfigStatus == EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTING) {
                        LogUtil.e("设备wifi正在连接中")
                    } else if (ezWifiConfigStatus == EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTED) {
                        if (!isCallbackSuccess) {
                            isCallbackSuccess = true
                            LogUtil.e("设备wifi连接成功")
                            changeStatus(STATUS_REGISTERING)
                        }
                    } else if (ezWifiConfigStatus == EZConstants.EZWifiConfigStatus.DEVICE_PLATFORM_REGISTED) {
                        LogUtil.e("设备注册到平台成功，可以调用添加设备接口添加设备")
                        // A platform registration report skips the probe and goes straight to
                        // adding; changeStatus cancels the timer, so the probe never starts.
                        changeStatus(STATUS_ADDING_CAMERA)
                    }
                }
            }
        })
    }

    @Synchronized
    internal fun stopConfigWifi() {
        // The SDK stop call runs on a new thread, so callers on the UI thread do not wait for it.
        Thread { EZOpenSDK.getInstance().stopConfigWiFi() }.start()
    }

    /**
     * Replaces any existing timer. The task fires once after time milliseconds and posts the
     * runnable to the UI thread.
     */
    private fun startOvertimeTimer(time: Long, overtimeRunnable: Runnable) {
        if (overTimeTimer != null) {
            overTimeTimer!!.cancel()
            overTimeTimer = null
        }
        overTimeTimer = Timer()
        overTimeTimer!!.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread(overtimeRunnable)
            }
        }, time)
    }

    internal fun cancelOvertimeTimer() {
        if (overTimeTimer != null) {
            overTimeTimer!!.cancel()
        }
    }

    /**
     * One full turn every 2 seconds around the view's centre, repeated until onDestroy cancels it.
     */
    private val translateAnimation: RotateAnimation = run {
        val animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 2000
        animation.repeatCount = Animation.INFINITE
        animation.interpolator = LinearInterpolator()
        animation
    }

    /**
     * One reused instance, posted once per second by updatePercent.
     */
    private val runnable = Runnable { updatePercent() }


    /**
     * Trace: at 0 it fades in tv_state1, shows "90s", and moves to 1. At 30 tv_state2 fades in and
     * at 60 tv_state3. At 89 it shows "1s", reaches 90, and calls finish() instead of scheduling
     * again.
     */
    private fun updatePercent() {
        when {
            curPercent == 0f -> //更新之前的状态
                tv_state1.animate().alpha(1f).duration = 700
            curPercent >= TIME_OUT_1__3 && curPercent < TIME_OUT_2__3 -> if (!state2Animated) {
                state2Animated = true
                tv_state2.animate().alpha(1f).duration = 700
            }
            curPercent >= TIME_OUT_2__3 -> if (!state3Animated) {
                state3Animated = true
                tv_state3.animate().alpha(1f).duration = 700
            }
        }

        // The label is computed before the increment, so it counts down from 90s to 1s.
        tv_percent.text = (MAX_TIMEOUT - curPercent).toInt().toString() + "s"

        curPercent += percentStep
        seek.progress = curPercent.toInt()

        if (curPercent < MAX_TIMEOUT) {
            if (null != handler) {
                handler!!.postDelayed(runnable, 1000)
            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        translateAnimation.cancel()
        tv_state1.animate().cancel()
        tv_state2.animate().cancel()
        tv_state3.animate().cancel()
        if (null != handler) {
            // Removes every pending tick, and nulling the handler afterwards also stops a tick
            // that is already running from scheduling another.
            handler!!.removeCallbacksAndMessages(null)
        }
        handler = null
        cancelOvertimeTimer()
        if (cameraInfoBean.isApConfig) {
            stopAPConfigWifi()
        } else {
            // Stops whichever configuration mode changeStatus started for this camera.
            stopConfigWifi()
        }
    }

    companion object {

        private const val MAX_TIMEOUT = 90
        /**
         * With MAX_TIMEOUT at 90 these are 30 and 60, the seconds at which the second and third
         * labels appear.
         */
        private const val TIME_OUT_1__3 = MAX_TIMEOUT / 3
        private const val TIME_OUT_2__3 = MAX_TIMEOUT / 3 * 2

        private const val STATUS_WIFI_CONNECTING = 100
        private const val STATUS_REGISTERING = 101
        private const val STATUS_ADDING_CAMERA = 102
        private const val STATUS_ADD_CAMERA_SUCCESS = 103

        private const val KEY_DEVICE = "KEY_DEVICE"
        private const val KEY_AUTO_CONNECT_WIFI = "KEY_AUTO_CONNECT_WIFI"

        fun start(context: Context, cameraInfoBean: CameraInfoBean) {
            // Uses the default of connecting to Wi‑Fi automatically.
            start(context, cameraInfoBean, true)
        }

        fun start(context: Context, cameraInfoBean: CameraInfoBean, autoConnectWifi: Boolean) {
            val intent = Intent(context, BaseCameraPairingActivity::class.java)
            intent.putExtra(KEY_DEVICE, cameraInfoBean)
            intent.putExtra(KEY_AUTO_CONNECT_WIFI, autoConnectWifi)
            context.startActivity(intent)
        }
    }

}
