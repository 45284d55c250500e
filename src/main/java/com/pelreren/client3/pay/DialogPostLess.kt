/*
 * Wraps one HTTP request in a suspend call. It shows a loading dialog, then suspends until a
 * CancelOrderListener resumes with the BaseResult. After that it reports a failure through the
 * optional callback or a toast, and hides the dialog on finish. If the coroutine is cancelled
 * while waiting, the pending call is handed to CancelOrderCallCanceller.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.RequestType
import com.pelreren.base.extensions.obs
import com.pelreren.lib3.http.HttpClient
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 显示loading框并发起post协程网络请求，结束后隐藏loading框
 */
suspend fun dialogPostLess(
    dialogCancelable: Boolean,
    act: BaseCoroutineActivity,
    url: String,
    params: Map<String, Any>,
    failed: ((String, BaseResult<Any>?) -> Unit)? = null) {
    //如果loading需要点击返回键可以取消
    if (dialogCancelable)
        act.showLoadingDialog()
    //不可以取消
    else
        act.showNoCancelableLoadingDialog()

    //发起post协程网络请求，成功和失败都以结果恢复协程
    val response = suspendCancellableCoroutine<BaseResult<Any>> { continuation ->
        val listener = CancelOrderListener(continuation)
        listener.mType = CancelOrderResultType()
        // The subject is the constant POST, so the request always goes through HttpClient.post
        // with the given params.
        val call = when (RequestType.POST) {
            RequestType.POST -> HttpClient.post(url, params, listener)
            RequestType.GET -> HttpClient.get(url, params, listener)
        }
        // This is registered after the request has been issued, so the canceller is built with the
        // call that is actually in flight.
        continuation.invokeOnCancellation(CancelOrderCallCanceller(call))
    }
    response.obs {
        onSuccess {//请求成功

        }
        onFailed { msg, result ->//请求错误，failed如果传null默认act.showToast(msg)，可以向上抛出错误信息
            if (failed != null)
                failed(msg, result)
            else
                act.showToast(msg)
        }
        onFinish {//不管成功或者失败都会执行

            act.hideLoadingDialog() //隐藏loading框
        }
    }
}
