/*
 * Sends a POST with a loading dialog up and suspends until the anonymous listener resumes with the
 * parsed BaseResult. It then shows a fixed success toast, or passes the error to failed and falls
 * back to a toast. The loading dialog is hidden in onFinish. Because this overload is private, it
 * can only be called from within this file.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.RequestType
import com.pelreren.base.extensions.obs
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call

private suspend fun dialogPostLess(
    dialogCancelable: Boolean,
    act: BaseCoroutineActivity,
    url: String,
    params: Map<String, Any?>,
    failed: ((String, BaseResult<Any>) -> Unit)?,
    actInlined: BaseCoroutineActivity
) {
    if (dialogCancelable) act.showLoadingDialog() else act.showNoCancelableLoadingDialog()

    val type = RequestType.POST
    val req = suspendCancellableCoroutine<BaseResult<Any>> { coroutine ->
        // Both success and failure resume with the result; obs decides how to handle it.
        val listener = object : SimpleHttpListener<BaseResult<Any>>() {
            override fun onSucceed(result: BaseResult<Any>) {
                coroutine.resume(result)
            }

            override fun onFailed(result: BaseResult<Any>) {
                coroutine.resume(result)
            }
        }
        // Response type BaseResult<Any> for deserialization.
        listener.mType = object : ParameterizedType {
            // TypeToken<Any> yields java.lang.Object as the single type argument, so Gson parses
            // the payload generically instead of into a fixed class.
            override fun getActualTypeArguments(): Array<Type> =
                arrayOf(object : TypeToken<Any>() {}.type)

            override fun getOwnerType(): Type? = null

            override fun getRawType(): Type = BaseResult::class.java
        }
        val call: Call<*>? = when (type) {
            RequestType.POST -> HttpClient.post(url, params, listener)
            RequestType.GET -> HttpClient.get(url, params, listener)
        }
        // The call may be null, and then cancellation does nothing; otherwise cancelling the
        // coroutine cancels the Retrofit call.
        coroutine.invokeOnCancellation { call?.cancel() }
    }

    req.obs {
        // The success toast goes to actInlined, while the dialog and the failure toast use act.
        onSuccess { actInlined.showToast("订单取消成功") }
        onFailed { errMsg: String, result: BaseResult<Any> ->
            failed?.let { it(errMsg, result) } ?: act.showToast(errMsg)
        }
        onFinish { act.hideLoadingDialog() }
    }
}
