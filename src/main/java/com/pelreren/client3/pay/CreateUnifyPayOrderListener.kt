/*
 * Turns the callback-based HTTP listener into a suspension point. Both success and failure resume
 * the continuation normally with the BaseResult, so the suspended caller checks the result itself
 * and never gets an exception from this listener.
 */
package com.pelreren.client3.pay

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel
import com.pelreren.lib3.http.SimpleHttpListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 创建统一支付订单请求的回调，成功或失败都把结果交回协程
 */
class CreateUnifyPayOrderListener(private val coroutine: CancellableContinuation<BaseResult<CreateUnifyPayOrderModel>>):
    SimpleHttpListener<BaseResult<CreateUnifyPayOrderModel>>(){

    override fun onSucceed(result: BaseResult<CreateUnifyPayOrderModel>) {
        coroutine.resume(result)
    }

    override fun onFailed(result: BaseResult<CreateUnifyPayOrderModel>) {
        coroutine.resume(result)
    }
}
