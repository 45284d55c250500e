/*
 * Registers the result callbacks on the HttpCallBack that obs supplies. Success goes to
 * PaySucceedHandler, failure goes to PayFailedHandler, and finish goes to PayFinishHandler.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.HttpCallBack
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel3
import com.pelreren.client3.pay.model.PayMethod

class PayCallbackHandler(
        private val failed: ((errMsg: String, result: BaseResult<CreateUnifyPayOrderModel3>) -> Unit)?,
        private val act: BaseCoroutineActivity,
        private val activity: UnifyPaymentActivity,
        private val payMethod: PayMethod) : (HttpCallBack<BaseResult<CreateUnifyPayOrderModel3>>) -> Unit {
    /**
     * Builds fresh handlers from the constructor arguments. The failed lambda may be null, and
     * PayFailedHandler then falls back to a toast.
     */
    override fun invoke(it: HttpCallBack<BaseResult<CreateUnifyPayOrderModel3>>) {
        it.onSuccess(PaySucceedHandler(activity, payMethod))
        it.onFailed(PayFailedHandler(failed, act))
        it.onFinish(PayFinishHandler(act))
    }

}
