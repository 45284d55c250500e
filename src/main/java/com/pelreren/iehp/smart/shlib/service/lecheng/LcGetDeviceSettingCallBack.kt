/*
 * A three-outcome result contract for LcGetDeviceSettingInfoBean: onSuccess takes the bean,
 * onError pairs it with a Context, and onFailure gets only a code and a message.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng

import android.content.Context

import com.pelreren.iehp.smart.shlib.service.lecheng.bean.LcGetDeviceSettingInfoBean

abstract class LcGetDeviceSettingCallBack {
   abstract fun onSuccess(bean: LcGetDeviceSettingInfoBean)

   abstract fun onError(context: Context, bean: LcGetDeviceSettingInfoBean)

   abstract fun onFailure(errorCode: Int, msg: String)
}
