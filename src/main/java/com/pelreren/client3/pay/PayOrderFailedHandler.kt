/*
 * Restores the payment screen after an order error so the user can try again.
 */
package com.pelreren.client3.pay

import android.widget.TextView
import com.pelreren.client3.R
import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel3

/**
 * 接口响应异常回调
 * */
class PayOrderFailedHandler(private val activity: UnifyPaymentActivity) : (String, BaseResult<CreateUnifyPayOrderModel3>) -> Unit {
    override fun invoke(errMsg: String, result: BaseResult<CreateUnifyPayOrderModel3>) {
        // payStart is cleared and to_pay_btn is re-enabled. The toast shows result.desc and falls
        // back to errMsg when desc is null.
        activity.payStart = false
        activity.findViewById<TextView>(R.id.to_pay_btn).isEnabled = true
        activity.showToast(result.desc ?: errMsg)
    }
}
