/*
 * Handles a failed order request by calling the caller's failed callback or, if none was given,
 * toasting the error message.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel3

/**
 * 接口非异常失败回调
 * */
class PayFailedHandler(private val failed: ((errMsg: String, result: BaseResult<CreateUnifyPayOrderModel3>) -> Unit)?,
                       private val act: BaseCoroutineActivity) : (String, BaseResult<CreateUnifyPayOrderModel3>) -> Unit {
    override fun invoke(errMsg: String, result: BaseResult<CreateUnifyPayOrderModel3>) {
        // invoke yields Unit, never null, so the toast shows only when failed is null.
        failed?.invoke(errMsg, result) ?: act.showToast(errMsg)
    }
}
