/*
 * Receives the outcome of PurifierService.getDetailInfo: the parsed bean on success, a code and
 * message on failure, or a context and bean on error.
 */
package com.pelreren.iehp.smart.shlib.service.waterPurifier

import android.content.Context
import com.pelreren.iehp.smart.shlib.service.waterPurifier.model.PurifierDetailBean

abstract class WaterPurifierDetailCallBack {
    abstract fun onSuccess(bean: PurifierDetailBean?)
    abstract fun onFailure(errorCode: Int, msg: String)
    abstract fun onError(context: Context, bean: PurifierDetailBean?)
}
