/*
 * Receives the outcomes of CameraService.getCameraToken: a CameraGetTokenBean on success, the
 * Context plus the bean on an error-code reply, otherwise a code and a message.
 */
package com.pelreren.iehp.smart.shlib.service.camera.callback

import android.content.Context

import com.pelreren.iehp.smart.shlib.service.camera.bean.CameraGetTokenBean

abstract class CameraGetAccessTokenCallBack {
   abstract fun onSuccess(bean: CameraGetTokenBean)

   abstract fun onError(context: Context, bean: CameraGetTokenBean)

   abstract fun onFailure(errorCode: Int, msg: String)
}
