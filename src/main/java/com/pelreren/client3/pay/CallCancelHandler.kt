/*
 * Cancels the wrapped Retrofit call, if any, whatever throwable arrives.
 */
package com.pelreren.client3.pay

import retrofit2.Call

internal class CallCancelHandler(private val call: Call<*>?): (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        call?.cancel()
    }
}
