/*
 * Turns a callback-style HTTP listener into the resumption of a suspended coroutine. Both the
 * success and the failure callback resume the continuation with the result, and neither throws.
 * The waiting caller therefore gets a BaseResult either way and must inspect it to tell success
 * from failure.
 */
package com.pelreren.client3.payfees

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult
import com.pelreren.lib3.http.SimpleHttpListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class HouseInfoListener(private val coroutine: CancellableContinuation<BaseResult<PayFeesRelationDataResult.PayfeesRelationInfo>>) : SimpleHttpListener<BaseResult<PayFeesRelationDataResult.PayfeesRelationInfo>>() {

    override fun onSucceed(result: BaseResult<PayFeesRelationDataResult.PayfeesRelationInfo>) {
        coroutine.resume(result)
    }

    override fun onFailed(result: BaseResult<PayFeesRelationDataResult.PayfeesRelationInfo>) {
        coroutine.resume(result)
    }

}
