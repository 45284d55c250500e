/*
 * Connects the HTTP listener callbacks to a suspended coroutine, so a callback-based request can
 * be awaited.
 */
package com.pelreren.client3.pay

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel3
import com.pelreren.lib3.http.SimpleHttpListener
import kotlinx.coroutines.CancellableContinuation

/**
 * 开始支付请求监听
 * @param coroutine 协程
 */
class StartCgbPayListener(private val coroutine: CancellableContinuation<BaseResult<CreateUnifyPayOrderModel3>>) : SimpleHttpListener<BaseResult<CreateUnifyPayOrderModel3>>() {

    override fun onSucceed(result: BaseResult<CreateUnifyPayOrderModel3>) {
        coroutine.resumeWith(Result.success(result))
    }

    /**
     * Failure also resumes with Result.success. The caller therefore gets the BaseResult instead
     * of an exception and must check it itself.
     */
    override fun onFailed(result: BaseResult<CreateUnifyPayOrderModel3>) {
        coroutine.resumeWith(Result.success(result))
    }

}
