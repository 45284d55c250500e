/*
 * Registers the three outcome handlers for a pay-state check result. Success goes to
 * CheckPayStateSuccess with the activity and the isConfirm flag. Failure goes to
 * CheckPayStateFailed with the optional failed callback. Finish goes to CheckPayStateFinish with
 * the base activity.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.HttpCallBack
import com.pelreren.client3.pay.model.UnifyOrderStateModel

class CheckPayStateCallback(private val failed: ((errMsg: String, result: BaseResult<UnifyOrderStateModel>) -> Unit)?,
                            private val act: BaseCoroutineActivity,
                            private val activity: UnifyPaymentActivity,
                            private val isConfirm: Boolean) : (HttpCallBack<BaseResult<UnifyOrderStateModel>>) -> Unit {
    /**
     * The same constructor values are handed to a new handler object for each outcome.
     */
    override fun invoke(obs: HttpCallBack<BaseResult<UnifyOrderStateModel>>) {
        obs.onSuccess(CheckPayStateSuccess(activity, isConfirm))
        obs.onFailed(CheckPayStateFailed(failed, act))
        obs.onFinish(CheckPayStateFinish(act))
    }

}
