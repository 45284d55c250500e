/*
 * Subclasses receive a GetAlarmPlanBean on success, the Context with the bean on an error reply,
 * or an integer code and message.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng

import android.content.Context

import com.pelreren.iehp.smart.shlib.service.lecheng.bean.GetAlarmPlanBean

abstract class LcGetAlarmPlanCallBack {

   abstract fun onSuccess(bean: GetAlarmPlanBean)

   abstract fun onError(context: Context, bean: GetAlarmPlanBean)

   abstract fun onFailure(errorCode: Int, msg: String)

}
