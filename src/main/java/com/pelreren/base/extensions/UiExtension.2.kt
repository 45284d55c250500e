package com.pelreren.base.extensions

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.resume

/**
 * 在界面协程中发起http请求，dialog loading蒙层
 */
inline fun <reified T> modalDialogPostMore(
    dialogCancelable: Boolean,
    act: BaseCoroutineActivity,
    url: String,
    params: Map<String, Any>,
    noinline success: (T?) -> Unit,
    noinline failed: (Int?, String?) -> Unit
) {
    act.launch {
        doDialogPostMore(dialogCancelable, act, url, params, success, failed)
    }
}

/**
 * http请求，dialog loading蒙层
 * @param dialogCancelable [show] 是否支持手动取消
 * @param act 当前界面
 * @param url 请求url
 * @param params 请求参数
 * @param success 请求成功回调
 * @param failed 请求失败回调
 */
suspend inline fun <reified T> doDialogPostMore(
    dialogCancelable: Boolean,
    act: BaseCoroutineActivity,
    url: String,
    params: Map<String, Any>,
    noinline success: (T?) -> Unit,
    noinline failed: (Int?, String?) -> Unit
){
    if (dialogCancelable)
        act.showLoadingDialog()
    else
        act.showNoCancelableLoadingDialog()

    val type = RequestType.POST
    // Suspends until the listener delivers a parsed result; here only onSuccess resumes it.
    val result: BaseResult<T> = suspendCancellableCoroutine {
        val httpListener = object : SimpleHttpListener<BaseResult<T>>() {
            override fun onSuccess(result: BaseResult<T>) {
                it.resume(result)
            }
        }.apply {
            // response type BaseResult<T>, used to parse the body
            mType = object : ParameterizedType {
                override fun getRawType(): Type = BaseResult::class.java
                override fun getOwnerType(): Type? = null
                // Reified T supplies its class at runtime, but for a generic T such as List<X>
                // only the raw class is passed, so the inner type arguments are lost when the body
                // is parsed.
                override fun getActualTypeArguments(): Array<Type> = arrayOf(T::class.java)
            }
        }

        val call: Call<*> = when (type) {
            RequestType.GET -> HttpClient.get(url, params, httpListener)
            RequestType.POST -> HttpClient.post(url, params, httpListener)
        }

        // If the coroutine is cancelled, for example when the launching scope ends, the pending
        // HTTP call is cancelled too.
        it.invokeOnCancellation {
            call.cancel()
        }
    }

    // Both branches dismiss the loading dialog shown above before calling back.
    result.obs {
        onSuccess { data ->
            act.dismissLoadingDialog()
            success(data)
        }
        onFailed { code, msg ->
            act.dismissLoadingDialog()
            failed(code, msg)
        }
    }
}
