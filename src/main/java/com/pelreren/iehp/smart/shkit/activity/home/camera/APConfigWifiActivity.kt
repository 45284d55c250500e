/*
 * Guides the user onto a camera's own Wi-Fi hotspot before network setup. initView builds the
 * hotspot name and password from the camera bean passed in the intent. Each onResume asks for
 * location permission, and once it is granted setWifiName reads the current SSID into wifiName and
 * relabels the button. A tap then either opens WifiConfigActivity with the same bean or copies the
 * password and opens Wi-Fi settings.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.garrozo.iehp.pelreren.iehp.util.ToolUtils
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.util.WifiUtils
import kotlinx.android.synthetic.main.layout_aponfig_wifi.*

class APConfigWifiActivity : BaseActivity() {

    // Read lazily on first use; the cast throws if the intent lacks a CameraInfoBean extra.
    private val cameraInfoBean by lazy {
        intent.getSerializableExtra("cameraInfoBean") as CameraInfoBean
    }

    private var WIFI_SUFFIX = "EZVIZ_"

    private var wifiName = ""

    override fun initView() {
        titlebar.setVisiable(R.id.back)
        titlebar.setTitle(R.string.device_search_apconfig)
        titlebar.setOnclick { finish() }

        // Models whose name contains "X" use a different hotspot prefix
        if (cameraInfoBean.modelName != null && cameraInfoBean.modelName.contains("X")) {
            WIFI_SUFFIX = "SoftAP_"
        }

        // For serial ABC123 this shows EZVIZ_ABC123, or SoftAP_ABC123 when the model name contains
        // X.
        device_wifi_name_tv.text = "${WIFI_SUFFIX}${cameraInfoBean.deviceSerial}"
        device_wifi_pwd_tv.text = "${WIFI_SUFFIX}${cameraInfoBean.validateCode}"

        WifiUtils.init(this)
    }

    override fun initData() {
        next_btn.setText(R.string.device_search_copy_next)
        next_btn.setOnClickListener {
            // wifiName stays empty until permission is granted on a Wi-Fi network, so until then a
            // tap takes the copy branch.
            if (wifiName == device_wifi_name_tv.text.toString()) {
                startActivity(
                        Intent(
                                this,
                                WifiConfigActivity::class.java
                        ).putExtra("cameraInfoBean", cameraInfoBean)
                )
            } else {
                // Copy the hotspot password and let the user join the device hotspot manually
                val cm: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("Label", device_wifi_pwd_tv.text.toString())
                cm.primaryClip = mClipData

                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }

    override fun onResume() {
        // Runs on every resume, so the SSID is checked again after the user returns from Wi-Fi
        // settings.
        requestLocPermission("定位", *arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION))
        super.onResume()
    }

    private fun setWifiName() {
        if (ToolUtils.getNetWorkType(this) === ToolUtils.NetWorkType.NETWORK_WIFI) {
            wifiName = WifiUtils.getInstance().getConnectedSSID(this)

            next_btn.setText(
                    if (wifiName == device_wifi_name_tv.text.toString()) {
                        R.string.device_search_start
                    } else {
                        R.string.device_search_copy_next
                    }
            )
        } else {
            next_btn.setText(R.string.device_search_copy_next)
            // Clearing the name keeps an earlier SSID from later letting the tap through to
            // configuration.
            wifiName = ""
        }
    }

    companion object {
        private const val CODE_REQUEST_PERMISSION = 10086
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_aponfig_wifi
    }

    // The permission code is not checked.
    override fun onLocPermissionGranted(permissionCode: Int) {
        setWifiName()
    }
}
