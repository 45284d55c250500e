/*
 * A three-outcome result contract for GetAlarmListBean: onSuccess takes the bean, onError pairs it
 * with a Context, and onFailure gets only a code and a message.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng.callback

import android.content.Context

import com.pelreren.iehp.smart.shlib.service.lecheng.bean.GetAlarmListBean

abstract class GetAlarmListCallBack {
    abstract fun onSuccess(bean: GetAlarmListBean)

    abstract fun onError(context: Context, bean: GetAlarmListBean)

    abstract fun onFailure(errorCode: Int, msg: String)
}
