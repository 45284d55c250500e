/*
 * Takes a relation result, shows a non-cancelable loading dialog, then queries pay-way info in the
 * activity's coroutine scope. It passes the outcome to the open-state success, failure or finish
 * handler. Only the success handler receives the relation data and normalPayCb.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.obs
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult
import kotlinx.coroutines.launch

class CheckAndToUnifyPayHandler(
    private val act: BaseCoroutineActivity,
    private val normalPayCb: () -> Unit
) : (BaseResult<PayFeesRelationDataResult.PayfeesRelationInfo>) -> Unit {
    override fun invoke(result: BaseResult<PayFeesRelationDataResult.PayfeesRelationInfo>) {
        // This is read before launching, so the success branch captures the value from this result
        // rather than reading it later.
        val payfessRelationData = result.result
        act.showNoCancelableLoadingDialog()
        act.launch {
            val checkRes = getPayWayInfo()
            checkRes.obs {
                onSuccess {
                    OpenStateSuccessHandler(act, payfessRelationData,normalPayCb)(it)

                }
                onFailed { errMsg, result ->
                    OpenStateFailedHandler(act)(errMsg, result)

                }
                onFinish {
                    OpenStateFinishHandler(act)(it)
                }
            }
        }
    }
}
