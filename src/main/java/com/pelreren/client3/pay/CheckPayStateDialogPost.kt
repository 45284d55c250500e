/*
 * Shows a loading dialog and sends a pay-state request. It suspends until the listener resumes the
 * coroutine, then passes the result through obs to CheckPayStateCallback. Cancelling the coroutine
 * also cancels the underlying call.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.RequestType
import com.pelreren.base.extensions.obs
import com.pelreren.client3.pay.model.UnifyOrderStateModel
import com.pelreren.lib3.http.HttpClient
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun checkPayStateDialogPost(dialogCancelable: Boolean,
                                    act: BaseCoroutineActivity,
                                    url: String, params: Map<String, Any?>,
                                    failed: ((errMsg: String, result: BaseResult<UnifyOrderStateModel>) -> Unit)?,
                                    activity: UnifyPaymentActivity,
                                    isConfirm: Boolean) {
    // dialogCancelable picks one of the two loading dialogs before any request is sent.
    if (dialogCancelable) act.showLoadingDialog()
    else act.showNoCancelableLoadingDialog()
    val type = RequestType.POST
    val result = suspendCancellableCoroutine<BaseResult<UnifyOrderStateModel>> { coroutine ->
        val listener = CheckPayStateListener(coroutine)
        // mType is set before the request is issued, so the listener is configured before any
        // response can reach it.
        listener.mType = CheckPayStateType()
        val call = when (type) {
            RequestType.POST -> HttpClient.post(url, params, listener)
            RequestType.GET -> HttpClient.get(url, params, listener)
        }
        // 协程取消时一并取消请求
        coroutine.invokeOnCancellation(CheckPayStateCancel(call))
    }
    // This runs only after the coroutine has resumed with a result, so the handlers see the
    // finished response.
    result.obs(CheckPayStateCallback(failed, act, activity, isConfirm))
}
