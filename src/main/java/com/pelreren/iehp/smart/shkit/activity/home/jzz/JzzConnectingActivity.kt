/*
 * Runs the pairing screen for a device described by a CameraInfoBean passed in the launch intent.
 * Pairing through GMake starts at once, along with a 90-step countdown that a Handler advances
 * once a second; if the countdown ends first, the screen hands over to JzzConnectFailedActivity.
 * When pairing succeeds, the device's MAC becomes its serial and pairingHandler starts polling.
 * The poll first checks whether the device can be added (every 2 s) and then checks its connection
 * state (every 3 s); a reset device skips straight to the state check. onDestroy clears both
 * handlers and stops pairing, so no pending post outlives the screen.
 */
package com.pelreren.iehp.smart.shkit.activity.home.jzz

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.activity.home.AddDeviceActivity
import com.pelreren.iehp.smart.shkit.activity.home.AddWifiDeviceActivity
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.eventbus.device.HomeDeviceRefreshEvent
import com.pelreren.iehp.smart.shkit.util.WifiUtils
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shkit.view.seekarc.SeekArc
import com.pelreren.iehp.smart.shlib.bean.IPCInfoVoBean
import com.pelreren.iehp.smart.shlib.bean.device.CheckJzzConnectStateBean
import com.pelreren.iehp.smart.shlib.callback.CheckJzzConnectStateCallBack
import com.pelreren.iehp.smart.shlib.service.DevicesService
import com.pelreren.iehp.smart.shlib.service.camera.CameraService
import com.pelreren.iehp.smart.shlib.service.camera.callback.CheckDeviceAddableCallBack
import com.pelreren.jzzlib.GMake
import com.pelreren.jzzlib.PairCallBack
import com.pelreren.jzzlib.PairParam
import com.pelreren.jzzlib.PairType

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

@Suppress("DEPRECATION")
class JzzConnectingActivity : BaseActivity() {


    /**
     * Elapsed countdown steps; one step is added per second, so 90 steps end the countdown.
     */
    private var curPercent = 0f
    private var percentStep = 1f
    /**
     * Each of these two flags ensures its status label fades in only once, even though its percent
     * range covers many ticks.
     */
    private var state2Animated = false
    private var state3Animated = false

    /**
     * Spins the wheel image about its own centre, one full turn every 2 seconds, repeating until
     * it is cancelled in onDestroy.
     */
    private val translateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
    ).also {
        it.duration = 2000
        it.repeatCount = Animation.INFINITE
        it.interpolator = LinearInterpolator()
    }

    /**
     * Read from the intent on first use; the cast throws if the KEY_DEVICE extra is missing.
     * deviceSerial is overwritten later with the paired MAC.
     */
    private val cameraInfoBean: CameraInfoBean by lazy {
        intent.getSerializableExtra(KEY_DEVICE) as CameraInfoBean
    }

    /**
     * Both handlers are nullable so that onDestroy can drop them; after that, every
     * handler?.postDelayed call does nothing and the loops stop.
     */
    private var handler: Handler? = Handler()
    private var pairingHandler: Handler? = Handler()


    override fun initView() {

        findViewById<TitleBar>(R.id.titlebar).setTitle(R.string.jzz_connecting_title)
        findViewById<TitleBar>(R.id.titlebar).setVisiable(R.id.imageView_left)
        findViewById<TitleBar>(R.id.titlebar).setOnclick(object : TitleBar.onClickInterface {
            override fun Click(state: Int) {
                finish()
            }
        })

        findViewById<ImageView>(R.id.iv_wheel).startAnimation(translateAnimation)

        findViewById<TextView>(R.id.tv_add_device).setOnClickListener {
            AddDeviceActivity.start(this@JzzConnectingActivity)
            finish()
        }

        startConnect()

        updatePercent()

    }

    private fun startConnect() {
        // An availableMode of 1 selects TCP pairing; any other value selects UDP.
        val type = if (cameraInfoBean.availableMode == 1) PairType.TCP else PairType.UDP
        val ssid = cameraInfoBean.ssid
        val password = cameraInfoBean.pwd
        val pairParam = PairParam(type, ssid, password)
        GMake.startPairing(pairParam, object : PairCallBack {
            override fun pairSuccess(code: Int, msg: String) {

                // A failure to reconnect Wi-Fi is only logged, so polling still begins.
                try {
                    WifiUtils(applicationContext).connectWifi(
                            cameraInfoBean.ssid,
                            cameraInfoBean.pwd, 3
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                // msg must be JSON with a "mac" key; otherwise JSONObject throws and no polling
                // starts.
                val mac = JSONObject(msg).getString("mac")
                cameraInfoBean.deviceSerial = mac


                if (cameraInfoBean.isReset) {
                    checkConnectResult()
                } else {
                    checkAddable()
                }

            }

            override fun pairFailed(code: Int, msg: String) {


            }
        })
    }

    /**
     * Each call shows the remaining seconds and then advances one step. Call n shows 90-(n-1), so
     * the first call shows "90s" and the 90th shows "1s". At that point curPercent reaches 90, and
     * the screen opens the failure activity instead of scheduling another tick.
     */
    private fun updatePercent() {
        when {
            // True only on the first call, before any step has been added.
            curPercent == 0f -> {
                val tv = findViewById<TextView>(R.id.tv_state1)
                tv.animate()
                        .alpha(1f)
                        .setDuration(700)
            }
            curPercent >= 30 && curPercent < 60 -> {
                if (!state2Animated) {
                    state2Animated = true
                    findViewById<TextView>(R.id.tv_state2)
                            .animate()
                            .alpha(1f)
                            .setDuration(700)
                }
            }
            curPercent >= 60 -> {
                if (!state3Animated) {
                    state3Animated = true
                    findViewById<TextView>(R.id.tv_state3)
                            .animate()
                            .alpha(1f)
                            .setDuration(700)
                }
            }
        }

        findViewById<TextView>(R.id.tv_percent).text =
                (90f - curPercent).toInt().toString() + "s"


        curPercent += percentStep
        findViewById<SeekArc>(R.id.seek).progress = curPercent.toInt()
        if (curPercent < 90) {
            handler?.postDelayed(runnable, 1000)
        } else {
            JzzConnectFailedActivity.start(this, cameraInfoBean)
            finish()
        }

    }

    /**
     * Declared after the methods that use it, but property initialisation has finished before
     * initView runs, so the value is set when updatePercent first posts it.
     */
    private val runnable = Runnable {
        updatePercent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending countdown tick so it cannot open the failure screen after this
        // activity is gone.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        // Stops the polling loops started in checkAddable and checkConnectResult.
        pairingHandler?.removeCallbacksAndMessages(null)
        pairingHandler = null
        translateAnimation.cancel()
        findViewById<TextView>(R.id.tv_state1).animate().cancel()
        findViewById<TextView>(R.id.tv_state2).animate().cancel()
        findViewById<TextView>(R.id.tv_state3).animate().cancel()
        GMake.stopPairing()
    }

    private fun checkDeviceAddable() {
        val userInfoBean = userInfo
        val familyId = userInfoBean.currentFamilyId
        // On success the screen moves on to the connection-state poll; onError opens
        // DeviceAddedActivity with the response message as its title; onFailure does nothing, so
        // the 2-second loop keeps retrying.
        CameraService.checkDeviceAddable(
                familyId, 3,
                cameraInfoBean.deviceSerial,
                cameraInfoBean.accessToken ?: "123",
                object : CheckDeviceAddableCallBack() {

                    override fun onFailure(errorCode: Int, msg: String) {

                    }

                    override fun onSuccess(data: IPCInfoVoBean) {
                        if (!isFinishing) {
                            // Cancels the pending checkAddable repost, so the addable check stops
                            // once the state-check loop begins.
                            pairingHandler?.removeCallbacksAndMessages(null)
                            checkConnectResult()

                        }
                    }

                    override fun onError(context: Context, data: IPCInfoVoBean) {
                        val pic = cameraInfoBean.deviceControlPic ?: ""
                        val deviceNumber = cameraInfoBean.deviceSerial
                        val title = data.msg
                        DeviceAddedActivity.start(this@JzzConnectingActivity, pic, deviceNumber, title)
                        finish()
                    }
                }
        )

    }

    private fun checkConnectState() {
        DevicesService.getInstance().checkJzzConnectState(
                cameraInfoBean.deviceType, cameraInfoBean.deviceModel,
                cameraInfoBean.deviceSerial,
                object : CheckJzzConnectStateCallBack {
                    override fun onSuccess(bean: CheckJzzConnectStateBean) {
                        // The isFinishing guard means a response that arrives after the screen has
                        // already moved on triggers nothing.
                        if (!isFinishing) {
                            // A reset device only gets a toast and a home-list refresh event. A
                            // new device continues to AddWifiDeviceActivity with the serial and
                            // firmware version from the response.
                            if (cameraInfoBean.isReset) {
                                showToastSuc("重新配网成功")
                                EventBus.getDefault().post(HomeDeviceRefreshEvent())
                            } else {
                                AddWifiDeviceActivity.start(
                                        this@JzzConnectingActivity,
                                        bean.data,
                                        bean.data.deviceSn,
                                        bean.data.firmwareVersion
                                )
                            }
                            finish()
                        }
                    }

                    override fun onError(context: Context, bean: CheckJzzConnectStateBean) {

                    }

                    override fun onFailure(errorCode: Int, msg: String) {

                    }
                },
        )
    }

    /**
     * The call reposts itself every 2 seconds with no limit; only the success path in
     * checkDeviceAddable, or onDestroy, ends it.
     */
    private fun checkAddable() {
        pairingHandler?.postDelayed(
                {
                    checkDeviceAddable()
                    checkAddable()
                }, 2000
        )
    }

    /**
     * The call reposts itself every 3 seconds until the activity finishes and onDestroy clears
     * pairingHandler.
     */
    private fun checkConnectResult() {
        pairingHandler?.postDelayed(
                {
                    checkConnectState()
                    checkConnectResult()
                }, 3000
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_connect_ing
    }

    companion object {

        private const val KEY_DEVICE = "KEY_DEVICE"

        /**
         * Puts the bean into the intent as a Serializable extra under KEY_DEVICE, which the lazy
         * cameraInfoBean property reads back.
         */
        fun start(context: Context, cameraInfoBean: CameraInfoBean) {
            val intent = Intent(context, JzzConnectingActivity::class.java)
                    .apply {
                        putExtra(KEY_DEVICE, cameraInfoBean)
                    }
            context.startActivity(intent)
        }
    }


}
