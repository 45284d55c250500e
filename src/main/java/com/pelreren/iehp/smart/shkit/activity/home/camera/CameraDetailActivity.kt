/*
 * Shows the details of a camera read from a scanned code and decides how the camera is added. The
 * scan text is decoded through CameraService, which builds cameraInfoBean. Depending on the
 * manufacturer id, an access token is fetched before the addable check, or the check runs straight
 * away. Only a successful addable check shows the next button, while every error or failure goes
 * through err, which hides it and shows the message. cameraInfoBean is lateinit and is assigned
 * only in the decode success callback, so the button handler and every later step rely on that
 * callback having run.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.android.pelreren.iehp.imageloader.loader.ImageLoader
import com.syvito.base.PluginLoadActivity
import com.syvito.utils.CommonHelper
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.activity.home.camera.config.CameraConfigInitActivity
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.util.DialogUtil
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.bean.IPCInfoVoBean
import com.pelreren.iehp.smart.shlib.service.camera.CameraService
import com.pelreren.iehp.smart.shlib.service.camera.bean.CameraGetTokenBean
import com.pelreren.iehp.smart.shlib.service.camera.bean.DecodeCameraDeviceInfoBean
import com.pelreren.iehp.smart.shlib.service.camera.callback.CameraGetAccessTokenCallBack
import com.pelreren.iehp.smart.shlib.service.camera.callback.CheckDeviceAddableCallBack
import com.pelreren.iehp.smart.shlib.service.camera.callback.DecodeCameraDeviceInfoCallBack
import com.videogo.openapi.EZOpenSDK
import java.io.Serializable
import java.util.Locale
import java.util.Objects

class CameraDetailActivity : BaseActivity() {
    companion object {
        /**
         * Extra key under which start stores the raw scan text and initView reads it back.
         */
        private const val KEY_SCAN_RESULT = "KEY_SCAN_RESULT"
        @JvmStatic
        fun start(context: Context, scanResult: String) {
            val intent = Intent(context, CameraDetailActivity::class.java)
            intent.putExtra(KEY_SCAN_RESULT, scanResult)
            context.startActivity(intent)
        }
    }
    private var scanResultStr: String = ""
    private lateinit var cameraInfoBean: CameraInfoBean

    override fun getLayoutId(): Int = R.layout.activity_camera_detail

    override fun initView() {
        SHUIKitImpl.getInstance().waitForEZInit()
        findViewById<TitleBar>(R.id.titleBar).setVisiable(R.id.person_back)
        findViewById<TitleBar>(R.id.titleBar).setTitle(R.string.device_detail)
        findViewById<TitleBar>(R.id.titleBar).setOnclick(object : TitleBar.onClickInterface {
            override fun Click(id: Int) {
                finish()
            }

        })
        // The !! throws if the activity was opened without this extra, so callers must go through
        // start.
        scanResultStr = intent.getStringExtra(KEY_SCAN_RESULT)!!
    }

    override fun initData() {
        // The click listener below reads cameraInfoBean, which exists only once this decode call
        // has succeeded.
        getDecodeCameraDeviceInfo()
        findViewById<Button>(R.id.next_btn).setOnClickListener {
            // For manufacturer id 5, the token stored by getCameraToken is handed to EZOpenSDK
            // before probing. Any other manufacturer goes straight to the config flow.
            if(isYs()) {
                EZOpenSDK.getInstance().accessToken = cameraInfoBean.accessToken
                DialogUtil.openDialog(this, getString(R.string.connect_device_dialog_message))
                checkCameraRegister()
            } else {
                CameraConfigInitActivity.start(this, cameraInfoBean)
            }
        }
    }

    private fun getDecodeCameraDeviceInfo() {
        showLoadingDialog()
        // Each newline is turned into a carriage return before decoding, so "a\nb" is sent as
        // "a\rb".
        if(scanResultStr.contains("\n")) {
            scanResultStr = scanResultStr.replace("\n", "\r")
        }
        CameraService.getDecodeCameraDeviceInfo(scanResultStr, object : DecodeCameraDeviceInfoCallBack() {
            override fun onSuccess(data: DecodeCameraDeviceInfoBean) {
                cameraInfoBean = CameraInfoBean.fromParseScanSerialData(data.data)
                findViewById<TextView>(R.id.device_desc).text = getString(R.string.camera_config_title, cameraInfoBean.modelName.lowercase(Locale.getDefault()), cameraInfoBean.deviceSerial)
                setDeviceBackgroundResource(data.data.deviceControlPic)
                // Manufacturer id 17 skips the token fetch. Its addable check then sends type 3
                // and, unless fromParseScanSerialData filled accessToken, the "123" fallback
                // token.
                if(cameraInfoBean.manufacturerId != 17) {
                    getCameraToken()
                } else {
                    checkDeviceAddable(false)
                }
            }

            // The first parameter is typed Context even though it is named code. Only the bean's
            // msg is shown.
            override fun onError(code: Context, error: DecodeCameraDeviceInfoBean) {
                err(error.msg)
            }

            override fun onFailure(returnCode: Int, error: String) {
                err(error)
            }
        })
    }

    private fun getCameraToken() {
        CameraService.getCameraToken(cameraInfoBean.cameraType, object : CameraGetAccessTokenCallBack() {
            override fun onSuccess(data: CameraGetTokenBean) {
                cameraInfoBean.accessToken = data.data.accessToken
                cameraInfoBean.appKey = data.data.appKey
                cameraInfoBean.appSecret = data.data.appSecret
                checkDeviceAddable(true)
            }

            override fun onError(code: Context, error: CameraGetTokenBean) {
                err(error.msg)
            }

            override fun onFailure(returnCode: Int, error: String) {
                err(error)
            }

        })
    }

    /**
     * When isCamera is true the decoded cameraType is sent, otherwise the fixed type 3. A null
     * accessToken is replaced by "123".
     */
    private fun checkDeviceAddable(isCamera: Boolean) {
        CameraService.checkDeviceAddable(userInfo.currentFamilyId,
            if(isCamera) cameraInfoBean.cameraType else 3,
            cameraInfoBean.deviceSerial, cameraInfoBean.accessToken?:"123",
            object : CheckDeviceAddableCallBack() {
                override fun onSuccess(data: IPCInfoVoBean) {
                    // This is the only place the next button is made visible. The loading dialog
                    // opened in getDecodeCameraDeviceInfo is closed either here or in err.
                    dismissLoadingDialog()
                    findViewById<Button>(R.id.next_btn).visibility = View.VISIBLE
                }

                override fun onError(code: Context, error: IPCInfoVoBean) {
                    err(error.msg)
                }

                override fun onFailure(returnCode: Int, error: String) {
                    err(error)
                }

            })
    }

    /**
     * Shared end point for every onError and onFailure in the chain. It closes the loading dialog,
     * puts the message in device_status and hides the next button.
     */
    private fun err(res: String) {
        dismissLoadingDialog()
        findViewById<TextView>(R.id.device_status).text = res
        findViewById<Button>(R.id.next_btn).visibility = View.GONE
    }

    private fun isYs(): Boolean {
        return cameraInfoBean.manufacturerId == 5
    }

    private fun setDeviceBackgroundResource(url: String) {
        if(!TextUtils.isEmpty(url)) {
            ImageLoader.with(this)
                .url(url)
                .placeholder(R.mipmap.device_control_placeholder)
                .error(R.mipmap.device_control_placeholder)
                .into(findViewById<ImageView>(R.id.iv_device))
        } else {
            findViewById<ImageView>(R.id.iv_device).setBackgroundResource(R.mipmap.device_control_placeholder)
        }
    }

    // 检测萤石摄像头成功，跳转修改摄像头名称页面
    private fun checkCameraRegister() {
        // Both lambdas touch views and start activities, so they are only ever run through
        // runOnUiThread from the worker thread below.
        val connectSuccess = {
            DialogUtil.cancelDialog()
            val intent = Intent(this, EditCameraActivity::class.java)
            intent.putExtra("cameraInfoBean", cameraInfoBean as Serializable)
            intent.putExtra("isAddCamera", true)
            startActivity(intent)
        }

        val connectFailed = {
            DialogUtil.cancelDialog()
            CameraConfigInitActivity.start(this, cameraInfoBean)
        }
        // The SDK probe runs on a plain background thread, and its result is posted back to the UI
        // thread.
        Thread {
            val deviceSerial = cameraInfoBean.getDeviceSerial()
            val checkRegisterResult = probeDeviceInfo(deviceSerial)
            // Both 0 and 120021 lead to the edit screen. Any other code, including -1 for a null
            // result, leads to the config flow.
            if (checkRegisterResult == 0 || checkRegisterResult == 120021) {
                runOnUiThread(connectSuccess)
            } else {
                runOnUiThread(connectFailed)
            }
        }.start()
    }

    private fun probeDeviceInfo(deviceSerial: String): Int {
        // The probe is called with the serial and an empty second argument. The returned object
        // both sets the AP flags and supplies the code.
        val result = EZOpenSDK.getInstance().probeDeviceInfo(deviceSerial, "")
        if (result != null && result.eZProbeDeviceInfo != null) {
            // Both flags follow supportAP == 2, so supportAP 2 makes both true and supportAP 1
            // makes both false.
            cameraInfoBean.isApConfig = result.eZProbeDeviceInfo.supportAP == 2
            cameraInfoBean.isFirstChoiceAPConfig = result.eZProbeDeviceInfo.supportAP == 2
        } else {
            cameraInfoBean.isApConfig = true
            cameraInfoBean.isFirstChoiceAPConfig = true
        }
        // This check comes after the flags are set, so a null result still marks AP config as
        // preferred before a non-zero code sends the caller to the config flow.
        if (result == null) return -1
        // The code is the error code of baseException when present, otherwise 0, which the caller
        // treats as success.
        return if (result.baseException != null) result.baseException.errorCode else 0
    }

    /**
     * Packs the camera bean under GSH_KEY_DEVICE_BEAN and opens the target plugin through
     * PluginLoadActivity with the scan-result enter id.
     */
    private fun startPlugin(context: Context, cameraInfo: CameraInfoBean, target: String) {
        val enterId: Int = CommonHelper.ENTER_ID_SCAN_RESULT
        val bundle = Bundle()
        bundle.putSerializable("GSH_KEY_DEVICE_BEAN", cameraInfo)
        PluginLoadActivity.startPlugin(context, enterId, target, bundle)
    }
}
