/*
 * This function object receives the result of creating a unified pay order. It then starts a
 * coroutine on the activity that fetches the pay methods for the same project and service type. On
 * success, it opens the unified payment screen for the new order.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.obs
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel
import kotlinx.coroutines.launch

/**
 * The price passed to the payment screen is this constructor value, not a value read back from the
 * created order.
 */
internal class CreateUnifyPayOrderAndPayCallback(
    private val act: BaseCoroutineActivity,
    private val projectCode: String, private val serviceType: String,
    private val orderPrice: String
) : (BaseResult<CreateUnifyPayOrderModel>) -> Unit {
    override fun invoke(response: BaseResult<CreateUnifyPayOrderModel>) {
        val orderResult = response.result
        // invoke returns at once; the method lookup and the screen launch run later in a coroutine
        // started on the activity.
        act.launch {
            val methodsResponse = getPayMethodList(projectCode, serviceType)
            methodsResponse.obs {
                // If the method list is null, the screen opens with an empty array.
                onSuccess { payMethods ->
                    UnifyPaymentActivity.start(
                        act,
                        projectCode,
                        serviceType,
                        orderResult.orderNo,
                        orderResult.sipOrderNo,
                        orderPrice,
                        orderResult.expireTime,
                        payMethods.result?.toTypedArray() ?: arrayOf()
                    )
                }
                onFailed { msg, _ -> act.showToast(msg) }
                onFinish { act.hideLoadingDialog() }
            }
        }

    }
}
