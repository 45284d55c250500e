/*
 * Registers the outcome handlers for a create-pay-order result. Success starts the payment for
 * payMethod. Failure calls the optional failed callback or shows a toast. Finish hides the loading
 * dialog.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.HttpCallBack
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel3
import com.pelreren.client3.pay.model.PayMethod

class StartCgbPayCallback(private val failed: ((errMsg: String, result: BaseResult<CreateUnifyPayOrderModel3>) -> Unit)?,
                          private val act: BaseCoroutineActivity,
                          private val activity: UnifyPaymentActivity, private val payMethod: PayMethod
) : ((HttpCallBack<BaseResult<CreateUnifyPayOrderModel3>>) -> Unit) {

    /**
     * The registration order is success, failed, then finish, the same as CheckPayStateCallback.
     */
    override fun invoke(obs: HttpCallBack<BaseResult<CreateUnifyPayOrderModel3>>) {
        obs.onSuccess(StartCgbPaySuccess(activity, payMethod))
        obs.onFailed(StartCgbPayFailed(failed, act))
        obs.onFinish(StartCgbPayFinish(act))
    }

}
