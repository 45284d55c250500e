/*
 * Sends one POST request as a suspending call while a loading dialog is on screen, then hands the
 * parsed result to the given success or failure lambdas. invokeSuspend shows the dialog first,
 * then request() suspends until the callback resumes the coroutine. Cancelling the coroutine
 * passes the pending call to a cancel handler.
 */
package com.pelreren.client3.payfees

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.RequestType
import com.pelreren.base.extensions.obs
import com.pelreren.lib3.http.HttpClient
import kotlinx.coroutines.suspendCancellableCoroutine

class HouseInfoDialogPost(private val dialogCancelable: Boolean,
                          private val act: BaseCoroutineActivity,
                          private val url: String,
                          private val params: Map<String, Any?>,
                          private val success: (BaseResult<*>) -> Unit,
                          private val failed: (String, BaseResult<*>) -> Unit) {
    private suspend fun request() : BaseResult<*> =
        suspendCancellableCoroutine { c ->
            val callback = HouseInfoDialogPostCallback(c)
            callback.mType = HouseInfoDialogPostType()
            // The subject is the constant POST, so the GET branch is never taken.
            val call = when (RequestType.POST) {
                RequestType.POST-> HttpClient.post(url, params, callback)
                RequestType.GET -> HttpClient.get(url, params, callback)
            }
            // Registered after the call is created, so the cancel handler always has the live call
            // to act on.
            c.invokeOnCancellation(HouseInfoDialogPostCancel(call))
        }

    suspend fun invokeSuspend() {
        // The dialog is shown before the request starts, so it covers the whole wait.
        if (dialogCancelable) act.showLoadingDialog() else act.showNoCancelableLoadingDialog()
        request().obs(HouseInfoDialogPostResult(success, failed, act))

    }
}
