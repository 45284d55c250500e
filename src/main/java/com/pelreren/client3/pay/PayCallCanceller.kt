/*
 * Cancels a pending Retrofit call when its coroutine is cancelled.
 */
package com.pelreren.client3.pay

import retrofit2.Call

/**
 * 协程取消时，取消网络请求
 * */
class PayCallCanceller(private val call: Call<*>?) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        call?.cancel()
    }
}
