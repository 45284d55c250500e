/*
 * Runs a POST request in the activity's coroutine scope while a loading dialog is shown. It
 * suspends until the listener resumes, routes the BaseResult through obs to the success or failure
 * callback, and hides the dialog in onFinish.
 */
package com.pelreren.base.extensions

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.lib3.http.HttpClient
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call

fun BaseCoroutineActivity.dialogPostMore(
    url: String,
    params: Map<String, Any?>,
    dialogCancelable: Boolean,
    success: (BaseResult<Any?>) -> Unit,
    failed: ((String, BaseResult<Any?>) -> Unit)? = null
) {
    launch {
        if (dialogCancelable) {
            showLoadingDialog()
        } else {
            showNoCancelableLoadingDialog()
        }
        suspendCancellableCoroutine<BaseResult<Any?>> { coroutine ->
            val listener = HttpPostMoreListener(coroutine)
            listener.mType = HttpPostMoreResultType()

            // The subject is fixed to POST, so the GET branch never runs.
            val call: Call<*>? = when (RequestType.POST) {
                RequestType.GET -> {
                    HttpClient.get(url, params, listener)
                }
                RequestType.POST -> {
                    HttpClient.post(url, params, listener)
                }

            }
            // Cancelling the suspended coroutine also cancels the HTTP request.
            coroutine.invokeOnCancellation {
                call?.cancel()
            }
        }.obs {
            onSuccess {
                success(it)
            }
            // With no failed callback, the error message is shown as a toast instead.
            onFailed { errMsg, failResult ->
                if (failed != null) {
                    failed(errMsg, failResult)
                } else {
                    showToast(errMsg)
                }
            }
            onFinish {
                hideLoadingDialog()
            }
        }
    }

}
