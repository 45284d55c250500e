/*
 * Receives the outcome of PurifierService.getAnalysis: the parsed bean on success, a code and
 * message on failure, or a context and bean on error.
 */
package com.pelreren.iehp.smart.shlib.service.waterPurifier

import android.content.Context
import com.pelreren.iehp.smart.shlib.service.waterPurifier.model.PurifierAnalysisBean

abstract class PurifierAnalysisCallBack {
    abstract fun onSuccess(bean: PurifierAnalysisBean?)
    abstract fun onFailure(errorCode: Int, msg: String)
    abstract fun onError(context: Context, bean: PurifierAnalysisBean?)
}
