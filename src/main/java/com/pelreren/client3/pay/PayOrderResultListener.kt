/*
 * Bridges the HTTP listener callbacks to a suspended coroutine.
 */
package com.pelreren.client3.pay

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel3
import com.pelreren.lib3.http.SimpleHttpListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 接口返回解析
 * */
class PayOrderResultListener(private val continuation: CancellableContinuation<BaseResult<CreateUnifyPayOrderModel3>>)
    : SimpleHttpListener<BaseResult<CreateUnifyPayOrderModel3>>() {
    /**
     * Success and failure both resume with the result instead of throwing, leaving obs to pick the
     * path. Each response must resume the continuation at most once.
     */
    override fun onSucceed(result: BaseResult<CreateUnifyPayOrderModel3>) {
        continuation.resume(result)
    }

    override fun onFailed(result: BaseResult<CreateUnifyPayOrderModel3>) {
        continuation.resume(result)
    }
}
