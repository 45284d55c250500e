/*
 * Receives the outcomes of CameraService.getDecodeCameraDeviceInfo: a DecodeCameraDeviceInfoBean
 * on success, the Context plus the bean on an error-code reply, otherwise a code and a message.
 */
package com.pelreren.iehp.smart.shlib.service.camera.callback

import android.content.Context

import com.pelreren.iehp.smart.shlib.service.camera.bean.DecodeCameraDeviceInfoBean

abstract class DecodeCameraDeviceInfoCallBack {
    abstract fun onSuccess(bean: DecodeCameraDeviceInfoBean)

    abstract fun onError(context: Context, bean: DecodeCameraDeviceInfoBean)

    abstract fun onFailure(errorCode: Int, msg: String)
}
