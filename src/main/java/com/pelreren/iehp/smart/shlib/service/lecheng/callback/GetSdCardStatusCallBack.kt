/*
 * A three-outcome result contract for GetSdCardStatusBean: onSuccess takes the bean, onError pairs
 * it with a Context, and onFailure gets only a code and a message.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng.callback

import android.content.Context

import com.pelreren.iehp.smart.shlib.service.lecheng.bean.GetSdCardStatusBean

abstract class GetSdCardStatusCallBack {
    abstract fun onSuccess(bean: GetSdCardStatusBean)

    abstract fun onError(context: Context, bean: GetSdCardStatusBean)

    abstract fun onFailure(errorCode: Int, msg: String)

}
