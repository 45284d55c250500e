/*
 * Sends a failed pay-start result to the caller's handler when one is given, or otherwise shows
 * the error text.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel3

class StartCgbPayFailed(private val failed: ((errMsg: String, result: BaseResult<CreateUnifyPayOrderModel3>) -> Unit)?, private val act: BaseCoroutineActivity) : ((String, BaseResult<CreateUnifyPayOrderModel3>) -> Unit) {
    override fun invoke(errMsg: String, result: BaseResult<CreateUnifyPayOrderModel3>) {
        // When failed is null, ?. yields null and the toast runs. When failed is set, it returns
        // Unit, which is never null, so no toast follows.
        failed?.invoke(errMsg, result) ?: act.showToast(errMsg)
    }

}
