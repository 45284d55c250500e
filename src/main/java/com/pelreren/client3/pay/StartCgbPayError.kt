/*
 * Handles a failed payment start. It resets payStart and enables tv_next again so the user can
 * retry. It shows the result's desc, or errMsg when desc is null.
 */
package com.pelreren.client3.pay

import android.widget.TextView
import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.R
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel3

class StartCgbPayError(private val activity: UnifyPaymentActivity) : ((errMsg: String, result: BaseResult<CreateUnifyPayOrderModel3>) -> Unit) {

    override fun invoke(errMsg: String, result: BaseResult<CreateUnifyPayOrderModel3>) {
        activity.payStart = false
        activity.findViewById<TextView>(R.id.tv_next).isEnabled = true
        activity.showToast(result.desc ?: errMsg)
    }

}
