/*
 * Failure callback, usable as a plain function value, that shows the error message as a toast and
 * ignores the returned result.
 */
package com.pelreren.client3.payfees

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult

class PayAllFailedHandler(private val act: BaseCoroutineActivity) : (String, BaseResult<PayFeesRelationDataResult.PayfeesRelationInfo>) -> Unit {
    override fun invoke(errMsg: String, result: BaseResult<PayFeesRelationDataResult.PayfeesRelationInfo>) {
        act.showToast(errMsg)
    }
}
