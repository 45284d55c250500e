/*
 * Shows one device's detail screen from a serial string and a Device passed in the Intent, then,
 * on the connect button, resolves that serial through CameraService and hands the result to the
 * Wi-Fi setup screen. The companion start() writes the two extras under UUID_TAG and DATA_TAG, and
 * initData reads them back into deviceSN and device. onNextClick depends on both fields, so
 * initData must have run before the button is pressed. A loading dialog covers the network call
 * and each of the three callbacks dismisses it.
 */
package com.pelreren.iehp.smart.shkit.activity.home.bioland

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.android.pelreren.iehp.imageloader.loader.ImageLoader
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.activity.home.AddWifiDeviceActivity
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.bean.Device
import com.pelreren.iehp.smart.shlib.bean.DeviceInfo
import com.pelreren.iehp.smart.shlib.callback.GetDeviceInfoCallBack
import com.pelreren.iehp.smart.shlib.service.camera.CameraService
import java.io.Serializable

class BiolandDetailActivity : BaseActivity() {
    /**
     * Set only in initData from the DATA_TAG extra; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var device: Device

    //devices中的deviceSN
    private var deviceSN = ""

    override fun initView() {
        findViewById<TitleBar>(R.id.titlebar).setTitle(getString(R.string.mine_device_show))
        findViewById<TitleBar>(R.id.titlebar).setVisiable(R.id.iv_back)
        findViewById<TitleBar>(R.id.titlebar).setOnclick { res ->
            if (res == R.id.iv_back) {
                finish()
            }
        }
    }

    override fun initData() {
        val stringExtra = intent.getStringExtra(UUID_TAG)
        // Throws if the Intent carries no UUID_TAG string, for example when start() was given a
        // null uuId.
        deviceSN = stringExtra!!
        val serializableExtra = intent.getSerializableExtra(DATA_TAG)
        // The cast throws if the extra is missing or is not a Device.
        device = serializableExtra as Device
        // The name field shows the serial, not a name taken from the Device.
        findViewById<TextView>(R.id.tv_device_name).text = deviceSN
        // With no intro picture URL the static image is set as the background instead of loading
        // anything.
        if (!TextUtils.isEmpty(device.introPic)) {
            ImageLoader.with(this).url(device.introPic)
                .placeholder(R.mipmap.img_device_add)
                .error(R.mipmap.img_device_add).into(findViewById<ImageView>(R.id.iv_device_add))
        } else {
            findViewById<ImageView>(R.id.iv_device_add).setBackgroundResource(R.mipmap.img_device_add)
        }
    }

    override fun initListener() {
        findViewById<Button>(R.id.btn_connect).setOnClickListener { onNextClick() }
    }

    private fun onNextClick() {
        showLoadingDialog()
        // Sends the device model together with the serial; the dialog opened above stays up until
        // a callback dismisses it.
        CameraService.getCommonParseScanSerial(device.deviceModel, deviceSN, object : GetDeviceInfoCallBack() {
            override fun onSuccess(bean: DeviceInfo?) {
                dismissLoadingDialog()
                // Only a response with data opens Wi-Fi setup and closes this screen; otherwise
                // the response message, if any, is shown.
                if (bean != null && bean.data != null) {
                    AddWifiDeviceActivity.start(
                        this@BiolandDetailActivity,
                        bean.data,
                        deviceSN,
                        bean.data.firmwareVersion
                    )
                    finish()
                } else {
                    bean?.msg?.let { showToast(it) }
                }
            }

            // Failures only dismiss the dialog and show nothing to the user.
            override fun onFailure(errorCode: Int, msg: String?) {
                dismissLoadingDialog()
            }

            override fun onError(context: Context?, bean: DeviceInfo?) {
                showToast(bean!!.msg)
                dismissLoadingDialog()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bioland_detail
    }

    companion object {
        private const val UUID_TAG = "uuid_tag"
        private const val DATA_TAG = "data_tag"
        /**
         * Makes start() callable from Java as a plain static method.
         */
        @JvmStatic
        fun start(activity: Activity, uuId: String?, device: Device?) {
            val intent = Intent(activity, BiolandDetailActivity::class.java)
            intent.putExtra(UUID_TAG, uuId)
            // The cast selects the Serializable overload of putExtra, which initData reads back
            // with getSerializableExtra.
            intent.putExtra(DATA_TAG, device as Serializable?)
            activity.startActivity(intent)
        }
    }
}
