/*
 * Runs the first step of adding or resetting a camera, described by a bean passed in the intent.
 * It shows an intro picture, keeps Next disabled until the confirmation box is ticked, then picks
 * the pairing flow from the manufacturer and device type and closes itself. introPic holds
 * '|'-separated picture URLs, and selectDeviceImg picks one by slot index. For a reset device with
 * no picture, getCameraInfo first fills in the picture, Wi-Fi and password from the server. Those
 * fields reach the next screen only if that call has returned before Next is pressed.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera.config

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.android.pelreren.iehp.imageloader.loader.ImageLoader
import com.syvito.base.PluginLoadActivity
import com.syvito.utils.CommonHelper
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.activity.home.camera.DeviceConfigActivity
import com.pelreren.iehp.smart.shkit.activity.home.camera.NetworkConfigActivity
import com.pelreren.iehp.smart.shkit.activity.home.jzz.JzzWifiConfigActivity
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.bean.IPCInfoVoBean
import com.pelreren.iehp.smart.shlib.callback.GetIPCInfoCallBack
import com.pelreren.iehp.smart.shlib.service.EZOpenService
import kotlinx.android.synthetic.main.activity_camera_config_init.*

class CameraConfigInitActivity : BaseActivity() {
    companion object {

        private const val KEY_CAMERA_INFO = "KEY_CAMERA_INFO"

        /**
         * Slot indexes into introPic split on '|'. For example, "g|r|a" gives "a" for
         * AP_CONFIG_IMAGE_TYPE.
         */
        private const val GUIDE_IMAGE_TYPE = 0
        private const val RESET_IMAGE_TYPE = 1
        private const val AP_CONFIG_IMAGE_TYPE = 2

        @JvmStatic
        fun start(context: Context, cameraInfoBean: CameraInfoBean) {
            val intent = Intent(context, CameraConfigInitActivity::class.java)
            intent.putExtra(KEY_CAMERA_INFO, cameraInfoBean)
            context.startActivity(intent)
        }
    }

    private val cameraInfoBean: CameraInfoBean by lazy { intent.getSerializableExtra(KEY_CAMERA_INFO) as CameraInfoBean }

    override fun getLayoutId(): Int = R.layout.activity_camera_config_init

    override fun initView() {
        titlebar.setVisiable(R.id.iv_back)
        titlebar.setOnclick(object : TitleBar.onClickInterface {
            override fun Click(res: Int) {
                finish()
            }
        })

        // Next starts disabled, and the listener makes it follow the checkbox in both directions.
        next_btn.isEnabled = false
        cb_ok.setOnCheckedChangeListener { _, _ ->
            next_btn.isEnabled = cb_ok.isChecked
        }

        titlebar.setTitle("初始化设备")
        // A reset device with no intro picture fetches device info first. The image then comes
        // from the reset slot once that call returns; every other path shows its slot (reset,
        // AP config or guide) at once.
        if (cameraInfoBean.isReset) {
            if (cameraInfoBean.introPic.isNullOrEmpty()) {
                getCameraInfo()
            } else {
                selectDeviceImg(RESET_IMAGE_TYPE)
            }
        } else if (cameraInfoBean.isFirstChoiceAPConfig) {
            selectDeviceImg(AP_CONFIG_IMAGE_TYPE)
        } else {
            selectDeviceImg(GUIDE_IMAGE_TYPE)
        }

        next_btn.setOnClickListener { gotoPair() }
    }

    private fun getCameraInfo() {
        EZOpenService.getInstance().getIPCInfo(cameraInfoBean.deviceSerial, object : GetIPCInfoCallBack() {
            override fun onSuccess(ipcInfoVoBean: IPCInfoVoBean) {
                // introPic is replaced only by a non-empty value, but connectionWifi and password
                // are overwritten even when data is null.
                ipcInfoVoBean.data?.let {
                    if (!TextUtils.isEmpty(it.introPic)) {
                        cameraInfoBean.introPic = it.introPic
                    }
                }

                cameraInfoBean.connectionWifi = ipcInfoVoBean.data?.connectionWifi
                cameraInfoBean.password = ipcInfoVoBean.data?.password
                selectDeviceImg(RESET_IMAGE_TYPE)
            }

            override fun onFailure(errorCode: Int, msg: String) {
                // Codes 29 and 117 sign the user out and code 100 shows a not-found toast. Any
                // other code is silent, and no image is selected.
                when (errorCode) {
                    29, 117 -> {
                        signOutView(msg)
                    }
                    100 ->{
                        ToastUtils.showToastLong(this@CameraConfigInitActivity.context,getString(R.string.not_find_device))
                    }
                }
            }

            // Errors are ignored, so the image keeps whatever the layout gives it.
            override fun onError(context: Context, ipcInfoVoBean: IPCInfoVoBean) {
            }

        })
    }

    private fun isYs(): Boolean {
        return cameraInfoBean.manufacturerId == 5
    }

    private fun gotoPair() {
        // Manufacturer 5 goes to gotoYs and 17 to the Wi-Fi config screen. Any other manufacturer
        // loads a plugin, with the target built from type, model, manufacturer and agreement ids.
        when {
            isYs() -> gotoYs()
            cameraInfoBean.manufacturerId == 17 -> JzzWifiConfigActivity.start(this, cameraInfoBean)
            else -> startPlugin(
                this,
                cameraInfoBean,
                CommonHelper.makeTarget(cameraInfoBean.deviceType, cameraInfoBean.deviceModel, cameraInfoBean.manufacturerId, cameraInfoBean.agreementId)
            )
        }
        // Runs after every branch, including a gotoYs call that starts no screen.
        finish()
    }

    private fun gotoYs() {
        // Types 16 and 17, and type 15 with models 449/452, go through network configuration
        if (cameraInfoBean.deviceType == 16 || cameraInfoBean.deviceType == 17
            || (cameraInfoBean.deviceType == 15
                && (cameraInfoBean.deviceModel == 449 || cameraInfoBean.deviceModel == 452))
        ) {
            // Model 367 reaches here only with type 16 or 17 and is switched to sound-wave pairing
            // with AP off. Type 15 with model 449 instead takes the next branch and turns AP
            // config on.
            if (cameraInfoBean.deviceModel == 367) {
                cameraInfoBean.isSupportSoundWave = true
                cameraInfoBean.setApConfig(false)
                cameraInfoBean.isFirstChoiceAPConfig = false
            }
            if (cameraInfoBean.deviceModel == 449 || cameraInfoBean.deviceModel == 452) {
                cameraInfoBean.setApConfig(true)
                cameraInfoBean.isFirstChoiceAPConfig = true
            }
            val intent = Intent(this, NetworkConfigActivity::class.java)
            intent.putExtra("cameraInfoBean", cameraInfoBean)
            startActivity(intent)
        } else if (cameraInfoBean.deviceType == 15) {
            val intent = Intent(this, DeviceConfigActivity::class.java)
            intent.putExtra("cameraInfoBean", cameraInfoBean)
            startActivity(intent)
        }
    }

    private fun startPlugin(context: Context, cameraInfo: CameraInfoBean, target: String) {
        // The plugin gets the bean under GSH_KEY_DEVICE_BEAN, with the scan-result entry id.
        PluginLoadActivity.startPlugin(context,
            CommonHelper.ENTER_ID_SCAN_RESULT, target, Bundle().apply {
                putSerializable("GSH_KEY_DEVICE_BEAN", cameraInfo)
            })
    }

    // An empty introPic, a slot past the end of the list or an empty entry all show def_img. For
    // example, "g||a" with RESET_IMAGE_TYPE gives an empty entry. def_img is also shown while a
    // URL loads or if it fails.
    private fun selectDeviceImg(type: Int) {
        if (TextUtils.isEmpty(cameraInfoBean.introPic)) {
            img.setBackgroundResource(com.pelreren.iehp.smart.shkit.R.drawable.def_img)
        } else {
            val list = cameraInfoBean.introPic?.split("|")

            if (list != null
                && list.size > type
                && !TextUtils.isEmpty(list[type])
            ) {
                ImageLoader.with(this)
                    .url(list[type])
                    .placeholder(com.pelreren.iehp.smart.shkit.R.drawable.def_img)
                    .error(com.pelreren.iehp.smart.shkit.R.drawable.def_img)
                    .into(img)
            } else {
                img.setBackgroundResource(com.pelreren.iehp.smart.shkit.R.drawable.def_img)
            }
        }
    }
}
