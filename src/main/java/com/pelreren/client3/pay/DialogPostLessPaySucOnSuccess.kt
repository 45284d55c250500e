/*
 * Shows a loading dialog, suspends on an HttpClient POST until the listener answers, and passes
 * the BaseResult to obs. Both listener callbacks resume the coroutine with the result, so obs
 * decides between onSuccess and onFailed. On success the result content is ignored and
 * payActivity.paySuc() runs, and onFinish hides the dialog.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.RequestType
import com.pelreren.base.extensions.obs
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call

/**
 * 显示加载对话框后发起POST请求，结束时关闭对话框
 */
suspend inline fun BaseCoroutineActivity.dialogPostLess(dialogCancelable: Boolean, url: String, params: Map<String, Any>, noinline failed: ((errorMsg: String, result: BaseResult<*>) -> Unit)?,
                                                        payActivity: UnifyPayActivity) {

    // The flag decides whether the user may dismiss the dialog while the request is pending.
    if (dialogCancelable) {
        showLoadingDialog()
    } else {
        showNoCancelableLoadingDialog()
    }

    obs(suspendCancellableCoroutine<BaseResult<*>> {
        val listener: SimpleHttpListener<BaseResult<*>> = object : SimpleHttpListener<BaseResult<*>>() {
            override fun onSucceed(result: BaseResult<*>) {
                it.resume(result)
            }

            override fun onFailed(result: BaseResult<*>) {
                it.resume(result)
            }
        }
        // Builds the runtime type BaseResult<Any> for the listener's mType, with a null owner
        // type.
        listener.mType = object : ParameterizedType {
            override fun getActualTypeArguments(): Array<Type> {
                return arrayOf(Any::class.java)
            }

            override fun getOwnerType(): Type? {
                return null
            }

            override fun getRawType(): Type {
                return BaseResult::class.java
            }
        }
        val call: Call<*>? = when (RequestType.POST) {
            RequestType.POST -> HttpClient.post(url, params, listener)
            RequestType.GET -> HttpClient.get(url, params, listener)
        }


        // Cancelling the coroutine cancels the pending call, and call may be null.
        it.invokeOnCancellation {
            call?.cancel()
        }
    }, {
        onSuccess {
            payActivity.paySuc()
        }

        // A caller-supplied failed callback replaces the default toast of the error message.
        onFailed { errorMsg, apiResult ->
            if (failed != null) {
                failed(errorMsg, apiResult)
            } else {
                showToast(errorMsg)
            }
        }

        onFinish {
            hideLoadingDialog()
        }

    })
}
