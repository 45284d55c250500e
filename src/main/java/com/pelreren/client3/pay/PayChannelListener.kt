/*
 * Completes a suspended request for a list of pay channels by resuming the given continuation with
 * the BaseResult.
 */
package com.pelreren.client3.pay

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.payfees.model.UnifyPayChannelModel
import com.pelreren.lib3.http.SimpleHttpListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

//回调监听器
class PayChannelListener(private val coroutine: CancellableContinuation<BaseResult<List<UnifyPayChannelModel>>>):SimpleHttpListener<BaseResult<List<UnifyPayChannelModel>>>(){
    override fun onSucceed(result: BaseResult<List<UnifyPayChannelModel>>) {
        coroutine.resume(result)
    }

    /**
     * Failures also resume normally instead of with an exception, so the caller has to inspect the
     * result.
     */
    override fun onFailed(result: BaseResult<List<UnifyPayChannelModel>>) {
        coroutine.resume(result)
    }
}
