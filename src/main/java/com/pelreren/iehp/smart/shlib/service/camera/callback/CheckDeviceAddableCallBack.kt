/*
 * Receives the outcomes of CameraService.checkDeviceAddable: an IPCInfoVoBean on success, the
 * Context plus the bean on an error code, otherwise a code and a message.
 */
package com.pelreren.iehp.smart.shlib.service.camera.callback

import android.content.Context

import com.pelreren.iehp.smart.shlib.bean.IPCInfoVoBean

abstract class CheckDeviceAddableCallBack {
    abstract fun onSuccess(bean: IPCInfoVoBean)

    abstract fun onError(context: Context, bean: IPCInfoVoBean)

    abstract fun onFailure(errorCode: Int, msg: String)
}
