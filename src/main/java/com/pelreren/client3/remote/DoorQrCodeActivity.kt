/*
 * Shows a door QR code for the user's main house. initData posts the main project and house codes
 * to the device list endpoint and picks the first door that has a QR code. It then draws that code
 * as a bitmap next to the door number. The loading dialog opened before the request is closed in
 * both callbacks.
 */
package com.pelreren.client3.remote

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.king.zxing.util.CodeUtils
import com.pelreren.base.BaseActivity
import com.pelreren.client3.R
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.door.model.DoorConfig
import com.pelreren.client3.door.model.OpenDoorListResult
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener
import com.pelreren.lib3.util.DensityUtil

/**
 * 天远项目的开门二维码（取门禁列表第一个门的二维码）
 */
class DoorQrCodeActivity : BaseActivity() {

    override fun initView() {
        setContentView(R.layout.activity_door_qr_code)
        setTitle("开门二维码")
    }

    override fun initData() {
        loadingDialog.showDialog()
        val userInfo = SelletorApplication.Instance().userInfo
        val params = hashMapOf<String, Any?>("projectCode" to userInfo.mainProjectCode, "houseCode" to userInfo.mainHouseCode)
        HttpClient.post(DoorConfig.TIAN_YUAN_DEVICE_LIST, params, object : SimpleHttpListener<OpenDoorListResult>() {
            override fun onSucceed(result: OpenDoorListResult) {
                loadingDialog.closeDialog()
                // Doors whose qrCode is null or empty are skipped. A null list, or one with no
                // usable door, shows a toast and returns from onSucceed, leaving both views unset.
                val door = result.result?.firstOrNull { !it.qrCode.isNullOrEmpty() } ?: run {
                    showToast("暂无开门二维码")
                    return
                }
                findViewById<TextView>(R.id.tv_door_num).text = door.doorNum
                findViewById<ImageView>(R.id.iv_qrcode).setImageBitmap(
                    CodeUtils.createQRCode(door.qrCode, DensityUtil.dip2px(this@DoorQrCodeActivity, 190f))
                )
            }

            override fun onFailed(result: OpenDoorListResult) {
                loadingDialog.closeDialog()
                showToast(result.desc, result.code)
            }
        })
    }

    companion object {
        /**
         * 天远项目的项目编码：该项目的钥匙与对讲走二维码与门禁列表
         */
        val TIAN_YUAN_PROJECT_CODE = "TY0001"

        fun start(context: Context) {
            context.startActivity(Intent(context, DoorQrCodeActivity::class.java))
        }
    }
}
