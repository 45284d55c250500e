/*
 * Asks for the pay methods for the signed-in user's main project under service type "01" and, on
 * success, opens the unified payment screen for an order that already exists on the house record.
 * The order number, SIP order number, amount and expiry all come from that record. The project
 * code is read from the application's user info twice: once for the lookup and once for the
 * screen.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.obs
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult

internal class CheckUnifyPayingOrderConfirmAction(
    private val act: BaseCoroutineActivity,
    private val houseInfo: PayFeesRelationDataResult.PayfeesRelationInfo
) {

    /**
     * This is a suspend function, so it must be called from a coroutine.
     */
    suspend fun run() {
        val projectId = SelletorApplication.Instance().userInfo.mainProjectCode
        // "01" is the service type code used for this payment
        val response = getPayMethodList(projectId, "01")
        response.obs {
            // If the method list in the response is null, the screen still opens and gets an empty
            // array.
            onSuccess { payMethods ->
                UnifyPaymentActivity.start(
                    act,
                    SelletorApplication.Instance().userInfo.mainProjectCode,
                    "01",
                    houseInfo.payOrderNo,
                    houseInfo.sipOrderNo,
                    houseInfo.amount,
                    houseInfo.expireTime, payMethods.result?.toTypedArray() ?: arrayOf()
                )
            }
            // Only the message is shown; the second handler argument is ignored.
            onFailed { msg, _ ->
                act.showToast(msg)
            }
            onFinish {
                act.hideLoadingDialog()
            }
        }

    }
}
