/*
 * Subclasses receive an AddCameraBean on success, the Context with the bean on an error reply, or
 * an integer code and message.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng.callback

import android.content.Context

import com.pelreren.iehp.smart.shlib.service.lecheng.bean.AddCameraBean

abstract class AddCameraCallBack {
    abstract fun onSuccess(bean: AddCameraBean)

    abstract fun onError(context: Context, bean: AddCameraBean)

    abstract fun onFailure(errorCode: Int, msg: String)
}
