/*
 * Connects a house-info HTTP request to three handlers. Success results go to the success
 * function. Failures go to the optional failed handler, or to a toast on the activity when that
 * handler is null. On finish, the activity's loading dialog is hidden.
 */
package com.pelreren.client3.payfees

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.HttpCallBack
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult.PayfeesRelationInfo

class HouseInfoCallback(
    private val success: (BaseResult<PayfeesRelationInfo>) -> Unit,
    private val failed: ((String, BaseResult<PayfeesRelationInfo>) -> Unit)?,
    private val act: BaseCoroutineActivity
) : Function1<HttpCallBack<BaseResult<PayfeesRelationInfo>>, Unit> {
    override fun invoke(obs: HttpCallBack<BaseResult<PayfeesRelationInfo>>) {
        obs.onSuccess { success(it) }
        obs.onFailed { s, errResult ->
            if (failed != null) {
                failed.invoke(s, errResult)
            } else {
                act.showToast(s)
            }
        }
        obs.onFinish {
            act.hideLoadingDialog()
        }
    }
}
