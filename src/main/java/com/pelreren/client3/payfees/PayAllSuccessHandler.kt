/*
 * Success callback, usable as a plain function value, that only hides the loading dialog and
 * ignores the relation info it receives.
 */
package com.pelreren.client3.payfees

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult

class PayAllSuccessHandler(private val act: BaseCoroutineActivity) : (BaseResult<PayFeesRelationDataResult.PayfeesRelationInfo>) -> Unit {
    override fun invoke(it: BaseResult<PayFeesRelationDataResult.PayfeesRelationInfo>) {
        act.hideLoadingDialog()
    }
}
