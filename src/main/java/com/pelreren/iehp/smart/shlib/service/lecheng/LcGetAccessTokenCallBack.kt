/*
 * A three-outcome result contract for LcGetAccessTokenBean: onSuccess takes the bean, onError also
 * gets a Context, and onFailure gets only a code and a message.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng

import android.content.Context

import com.pelreren.iehp.smart.shlib.service.lecheng.bean.LcGetAccessTokenBean

abstract class LcGetAccessTokenCallBack {

   abstract fun onSuccess(bean: LcGetAccessTokenBean)

   abstract fun onError(context: Context, bean: LcGetAccessTokenBean)

   abstract fun onFailure(errorCode: Int, msg: String)
}
