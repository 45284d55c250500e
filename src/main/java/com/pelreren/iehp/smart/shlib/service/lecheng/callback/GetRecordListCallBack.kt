/*
 * Subclasses receive a GetRecordListBean on success, the Context with the bean on an error reply,
 * or an integer code and message otherwise.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng.callback

import android.content.Context

import com.pelreren.iehp.smart.shlib.service.lecheng.bean.GetRecordListBean

abstract class GetRecordListCallBack {

    abstract fun onSuccess(bean: GetRecordListBean)

    abstract fun onError(context: Context, bean: GetRecordListBean)

    abstract fun onFailure(errorCode: Int, msg: String)

}
