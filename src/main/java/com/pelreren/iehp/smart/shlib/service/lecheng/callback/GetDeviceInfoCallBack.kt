/*
 * Shares its name with the shlib callback GetDeviceInfoCallBack, but this one takes a
 * GetDeviceInfoBean, with a Context on error or a code and a message on failure.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng.callback

import android.content.Context

import com.pelreren.iehp.smart.shlib.service.lecheng.bean.GetDeviceInfoBean

abstract class GetDeviceInfoCallBack {

    abstract fun onSuccess(bean: GetDeviceInfoBean)

    abstract fun onError(context: Context, bean: GetDeviceInfoBean)

    abstract fun onFailure(errorCode: Int, msg: String)
}
