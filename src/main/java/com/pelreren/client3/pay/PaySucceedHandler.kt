/*
 * Starts payment once the order is created. It chooses by payMethod.wayCode and passes
 * result.payParam, serialized to JSON, to the matching activity method.
 */
package com.pelreren.client3.pay

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel3
import com.pelreren.client3.pay.model.PayMethod
import com.pelreren.lib3.util.GsonUtil

/**
 * 接口回调处理
 * */
class PaySucceedHandler(private val activity: UnifyPaymentActivity, private val payMethod: PayMethod) : (BaseResult<CreateUnifyPayOrderModel3>) -> Unit {
    override fun invoke(it: BaseResult<CreateUnifyPayOrderModel3>) {
        // payStart is set before the way code is checked, so it is true even when the else branch
        // only shows a toast.
        activity.payStart = true
        when (payMethod.wayCode) {
            "01" -> {
                val payParamJson = GsonUtil.objToString(it.result.payParam)
                // For wayCode "01", payAliPay runs only if checkAliPayParam accepts the JSON.
                // Otherwise nothing else happens here.
                if (activity.checkAliPayParam(payParamJson)) {
                    activity.payAliPay(payParamJson)
                }
            }
            "03" -> {
                val payParamJson = GsonUtil.objToString(it.result.payParam)
                activity.payCloudQuickPay(payParamJson)
            }
            else -> {
                activity.showToast("暂不支持的支付方式")
            }
        }
    }
}
