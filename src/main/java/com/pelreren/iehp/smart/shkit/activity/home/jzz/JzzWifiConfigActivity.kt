/*
 * Collects a Wi-Fi name and password for the device carried in the "bean" extra, then hands them
 * on to JzzConnectToWifiActivity. Each resume is throttled to one per second. It clears the name
 * field and runs a chain: requestPermissions checks the location and Wi-Fi-state permissions,
 * beforeSetWifiName checks GPS on Android P and later, and setWifiName fills in the connected
 * SSID. existWifiName remembers the last name that was filled in, so the password is cleared only
 * when the network changes. The next button runs getWifiAccessToken and then getIntroPic, which
 * starts the following screen and finishes this one.
 */
package com.pelreren.iehp.smart.shkit.activity.home.jzz

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import androidx.core.app.ActivityCompat

import com.garrozo.iehp.pelreren.iehp.util.ToolUtils
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.util.WifiUtils
import com.pelreren.iehp.smart.shlib.bean.DeviceTokenBean
import com.pelreren.iehp.smart.shlib.bean.WifiDeviceInfo
import com.pelreren.iehp.smart.shlib.callback.GetModelDeviceInfoCallBack
import com.pelreren.iehp.smart.shlib.callback.WifiDeviceTokenCallBack
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI
import com.pelreren.iehp.smart.shlib.service.DevicesService

import kotlinx.android.synthetic.main.activity_jzz_wifi_config.*

class JzzWifiConfigActivity : BaseActivity() {

    // Reads the CameraInfoBean that start() put in the intent, on first use. The cast throws if
    // the extra is missing or has another type. getIntroPic changes this same object before
    // passing it on.
    private val cameraInfoBean: CameraInfoBean by lazy { intent.getSerializableExtra("bean") as CameraInfoBean }
    private var handler: Handler? = Handler(Looper.getMainLooper())
    // Holds the SSID, or an empty string, that setWifiName last wrote. It is compared with the
    // newly read name so that an unchanged network keeps the typed password.
    private var existWifiName = ""

    override fun initView() {
        title_view.setTitle("网络配置")
        title_view.setVisiable(R.id.pic_main_icon_help)
        title_view.setOnclick {
            finish()
        }
        WifiUtils.init(this)

        tv_not_find_tip.apply {
            getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
        }
        bt_jzz_wifi_config_nex.setOnClickListener {
            // An empty name stops here and shows the field's hint as the message. An empty
            // password is allowed through.
            if (et_wifi_name.text.toString().isEmpty()) {
                showToast(et_wifi_name.hint.toString())
                return@setOnClickListener
            }
            showLoadingDialog()
            DevicesService.getInstance().getWifiAccessToken(userInfo.currentFamilyId,
                2, null, null, object : WifiDeviceTokenCallBack() {
                    override fun onSuccess(bean: DeviceTokenBean) {
                        dismissLoadingDialog()
                        val token = bean.data.token
                        // Concatenates region, token and secret, with any null part turned into an
                        // empty string. For example, region "a", token null and secret "c" give
                        // "ac".
                        val assembleToken = "${bean.data.region ?: ""}${bean.data.token ?: ""}${bean.data.secret ?: ""}"
                        getIntroPic(token,assembleToken)
                    }

                    override fun onFailure(errorCode: Int, errMsg: String) {
                        // Codes 29 and 117 go to signOutView with the server message, and 100
                        // shows the user-info string. Any other code only closes the dialog, with
                        // no message.
                        when (errorCode) {
                            29,
                            117 -> signOutView(errMsg)
                            100 -> showToast(getString(R.string.text_user_info_error))
                        }
                        dismissLoadingDialog()
                    }

                    override fun onError(context: Context, bean: DeviceTokenBean) {
                        dismissLoadingDialog()
                        showToast(bean.msg)
                    }

                })
        }
        cb_jzz_wifi_config_hide_pw.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                //显示密码
                //设置EditText文本为可见的
                et_wifi_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //隐藏密码
                //设置EditText文本为隐藏的
                et_wifi_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }
            // Keeps the cursor at the end of the password after switching between visible and
            // hidden text.
            et_wifi_psw.setSelection(et_wifi_psw.text.toString().length)
        }
        tv_not_find_tip.setOnClickListener{
            startActivity(Intent(this,SmartHomeH5Activity::class.java).apply {
                putExtra("url", ConstantAPI.URL_NO_ROUTER)
                putExtra("title", tv_not_find_tip.getText())
            })
        }

        bt_jzz_wifi_config_no_table.setOnClickListener {
            // After returning from system settings, onResume reads the SSID again if more than a
            // second has passed.
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }


    }

    /**
     * 获取设备轮播图
     */
    fun getIntroPic(token: String, assembleToken: String) {
        // A new loading dialog is shown here, because the token callback has already dismissed its
        // own.
        showLoadingDialog()
        DevicesService.getInstance().getDeviceModelInfo(cameraInfoBean.getDeviceModel(),
            object : GetModelDeviceInfoCallBack() {
                override fun onSuccess(bean: WifiDeviceInfo) {
                    // The control picture and available mode are stored on the shared bean, so the
                    // next screen receives them inside it.
                    cameraInfoBean.setDeviceControlPic(bean.data.deviceControl)
                    dismissLoadingDialog()
                    cameraInfoBean.setAvailableMode(bean.data.availableMode)
                    JzzConnectToWifiActivity.start(this@JzzWifiConfigActivity, token, cameraInfoBean, assembleToken,
                        et_wifi_name.text.toString(),et_wifi_psw.text.toString(),bean.data.connectionWifi?:"")
                    // Finishes this screen so that going back from the next screen does not return
                    // here.
                    finish()
                }
                override fun onFailure(errorCode: Int, msg: String) {
                    dismissLoadingDialog()
                    showToast(msg)
                }
                override fun onError(context: Context, bean: WifiDeviceInfo) {
                    dismissLoadingDialog()
                    showToast(bean.msg)
                }
            })
    }
    companion object {

        @JvmStatic
        fun start(context: Context, cameraInfoBean: CameraInfoBean) {
            context.startActivity(Intent(context, JzzWifiConfigActivity::class.java).apply {
                putExtra("bean", cameraInfoBean)
            })
        }

        /**
         * Matched in onRequestPermissionsResult to recognise the answer to the request made in
         * requestPermissions.
         */
        private const val CODE_REQUEST_PERMISSION = 10086
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_jzz_wifi_config
    }

    // Makes the GPS toast appear at most once for each instance of this activity.
    private var locationRequestShowed = false

    /**
     * 请求权限
     */
    private fun requestPermissions() {
        // Any exception is only printed, which leaves the name field as empty as onResume left it.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val checkSelfPermission = ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                val checkSelfPermissionWifi = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE)
                // Both permissions must already be granted; otherwise both are requested together
                // and the answer arrives in onRequestPermissionsResult.
                if (checkSelfPermission == PackageManager.PERMISSION_GRANTED && checkSelfPermissionWifi == PackageManager.PERMISSION_GRANTED) {
                    //已经获取权限
                    beforeSetWifiName()
                } else {
                    //没有权限，向系统申请该权限
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_WIFI_STATE), CODE_REQUEST_PERMISSION)
                }
            } else {
                // Below Android M there is no runtime permission check, so the chain continues
                // straight away.
                beforeSetWifiName()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Starting at 0 lets the first onResume pass the one-second check.
    var requestPermissionTime: Long = 0
    override fun onResume() {
        super.onResume()
        // A resume within 1000 ms of the last check, such as one caused by the permission dialog
        // closing, is skipped. The field is then neither cleared nor filled again.
        if (System.currentTimeMillis() - requestPermissionTime > 1000) { //避免短时间重复检查
            requestPermissionTime = System.currentTimeMillis()
            // The field is emptied before the chain runs, so it stays empty if permission or GPS
            // is missing, and the user can type the name instead.
            et_wifi_name.setText("")
            requestPermissions()
        }
    }

    /**
     * 设置WiFi名之前检查定位是否开启
     */
    private fun beforeSetWifiName() {
        // On P and later the SSID is read only when WifiUtils reports GPS as open. Otherwise the
        // field stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (WifiUtils.getInstance().checkGpsIsOpen(this)) {
                //已经开启GPS定位
                setWifiName()
            } else if (!locationRequestShowed) {
                //提示打开定位
                locationRequestShowed = true
                showToast("请打开GPS定位以获取当前WiFi名，或者您可以自行输入")
            }
        } else {
            setWifiName()
        }
    }

    private fun setWifiName() {
        handler?.removeCallbacksAndMessages(null)
        val netWorkType = ToolUtils.getNetWorkType(this)
        if (netWorkType == ToolUtils.NetWorkType.NETWORK_WIFI) {
            // A null SSID becomes an empty string.
            et_wifi_name.setText(WifiUtils.getInstance().getConnectedSSID(this) ?: "")
            // Returning here leaves the password and cursor untouched, even though onResume
            // cleared the field and it was then refilled with the same name.
            if (existWifiName == et_wifi_name.text.toString()) {
                //连接的wifi没有变化，取消再次设置
                return
            }
        } else {
            // Off Wi-Fi the name becomes empty and execution falls through, so existWifiName
            // becomes "" and the password is cleared.
            et_wifi_name.setText("")
        }
        existWifiName = et_wifi_name.text.toString()
        et_wifi_name.setSelection(et_wifi_name.text.toString().length)
        et_wifi_psw.setText("")//wifi名字有变化，密码框清除输入
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CODE_REQUEST_PERMISSION) {
            // Only the first result, fine location, decides whether the chain continues.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                beforeSetWifiName()
            } else {
                // After a denial the name field stays empty, to be filled in by hand.
                ToastUtils.showToast(this, "请授予应用定位权限，以自动获取当前wifi")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the handler makes the safe call in setWifiName do nothing after destruction.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

}
