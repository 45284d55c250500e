/*
 * Sets up the camera scanner to read only QR codes, within a centred crop of 80% of the preview,
 * with vibration and auto zoom turned on.
 */
package com.pelreren.client3.scan

import com.king.zxing.CaptureActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.MultiFormatAnalyzer

class MyQrCodeScanActivity : CaptureActivity() {
    override fun initCameraScan() {
        super.initCameraScan()

        //设置只识别二维码
        val decodeConfig = DecodeConfig()
        decodeConfig.setHints(DecodeFormatManager.QR_CODE_HINTS)//如果只有识别二维码的需求，这样设置效率会更高
            .setFullAreaScan(false)//设置是否全区域识别，默认false
            .setAreaRectRatio(0.8f)//设置识别区域比例，默认0.8，设置的比例最终会在预览区域裁剪基于此比例的一个矩形进行扫码识别
            .setAreaRectHorizontalOffset(0) //设置识别区域水平方向偏移量，默认为0，为0表示居中，可以为负数

        // The DecodeConfig only reaches the scanner through the MultiFormatAnalyzer built here, so
        // any change to it must be made before this call.
        getCameraScan().setVibrate(true)//设置识别成功是否震动，默认不震动
            .setNeedAutoZoom(true)//二维码太小时可自动缩放,默认不开启
            .setAnalyzer(MultiFormatAnalyzer(decodeConfig))//如果有识别二维码以外的需求，我们可以增加更多码制支持

    }
}
