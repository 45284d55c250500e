/*
 * On a created order, sets payStart to true and opens an H5 page when wayCode is "06". Any other
 * code only shows an unsupported-method toast.
 */
package com.pelreren.client3.pay

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.h5.PelreRenH5Activity
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel3
import com.pelreren.client3.pay.model.PayMethod

class StartCgbPaySuccess(private val activity: UnifyPaymentActivity, private val payMethod: PayMethod) : ((result: BaseResult<CreateUnifyPayOrderModel3>) -> Unit) {

    override fun invoke(it: BaseResult<CreateUnifyPayOrderModel3>) {
        activity.payStart = true
        if (payMethod.wayCode == "06") {
            // 该方式下 payParam 为 H5 页面地址
            val url = it.result.payParam as? String
            // If payParam is null, not a String, or empty, nothing opens, and payStart stays true.
            if (!url.isNullOrEmpty()) PelreRenH5Activity.startH5Activity(activity, url, false, false)
        } else {
            activity.showToast("暂不支持的支付方式")
        }
    }

}
