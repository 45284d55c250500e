/*
 * A three-outcome result contract for GetRecordAmountBean: onSuccess takes the bean, onError pairs
 * it with a Context, and onFailure gets only a code and a message.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng.callback

import android.content.Context

import com.pelreren.iehp.smart.shlib.service.lecheng.bean.GetRecordAmountBean

abstract class GetRecordAmountCallBack {

    abstract fun onSuccess(bean: GetRecordAmountBean)

    abstract fun onError(context: Context, bean: GetRecordAmountBean)

    abstract fun onFailure(errorCode: Int, msg: String)
}
