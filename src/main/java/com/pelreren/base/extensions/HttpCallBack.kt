/*
 * Sends a parsed response to registered handlers by its code. 10000 goes to success. -10001 shows
 * a toast and logs out, but only when a user id is set. -6 restarts the application. Any other
 * code goes to the failed handler with desc, or "" when desc is null. The finish handler is called
 * for every code. The obs function creates the callback, applies the caller's setup block and then
 * processes the result.
 */
package com.pelreren.base.extensions

import com.pelreren.base.R
import com.pelreren.client3.SelletorApplication
import com.pelreren.lib3.http.rsa.HttpUtil
import com.pelreren.lib3.util.ToastUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class HttpCallBack<T : BaseResult<*>> {
    private var onSuccessCallBack: ((result: T) -> Unit)? = null
    private var onFailedCallBack: ((msg: String, result: T) -> Unit)? = null
    private var onFinishCallBack: ((result: T) -> Unit)? = null

    fun onSuccess(success: (T) -> Unit) {
        onSuccessCallBack = success
    }

    fun onFailed(failed: (msg: String, result: T) -> Unit) {
        onFailedCallBack = failed
    }

    /** Message-only form, as callers write it: onFailed { showToast(it) }. */
    fun onFailed(failed: (msg: String) -> Unit) {
        // Both onFailed overloads write the same field, so the one set last wins.
        onFailedCallBack = { msg, _ -> failed(msg) }
    }

    fun onFinish(final: (result: T) -> Unit) {
        onFinishCallBack = final
    }

    fun process(result: T) {
        when (result.code) {
            10000 -> onSuccessCallBack?.invoke(result)
            -10001 -> {
                // 账号不在本地，不需要处理这种情况
                if (!HttpUtil.USER_ID.isNullOrEmpty()) {
                    // The launched block is dispatched on the main dispatcher, so when process is
                    // called from the main thread, onFinish is called before the toast and logout.
                    MainScope().launch {
                        ToastUtil.showToastToCenter(
                            SelletorApplication.Instance().applicationContext,
                            SelletorApplication.Instance().applicationContext.getString(R.string.selletor_common_key_google_service_timeout_error)
                        )
                        SelletorApplication.Instance().logout()
                    }
                }
            }
            -6 -> MainScope().launch { SelletorApplication.Instance().restart() }
            else -> onFailedCallBack?.invoke(result.desc ?: "", result)
        }
        // Runs for every code, even the ones that have no handler branch.
        onFinishCallBack?.invoke(result)
    }
}

/**
 * Call form of [obs] with the result as the first argument, as callers write it: obs(result) { ... }.
 */
fun <T : BaseResult<*>> obs(obj: T, callBack: HttpCallBack<T>.() -> Unit) {
    val back = HttpCallBack<T>()
    // Handlers must be registered before process, which runs synchronously on the caller's thread.
    callBack.invoke(back)
    back.process(obj)
}
