/*
 * Fits invokeOnCancellation; the cause is ignored and a null call does nothing.
 */
package com.pelreren.base.extensions

import retrofit2.Call

/**
 * 协程取消时取消网络请求
 */
class HttpRequestCancel(private val call: Call<*>?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call?.cancel()
    }
}
