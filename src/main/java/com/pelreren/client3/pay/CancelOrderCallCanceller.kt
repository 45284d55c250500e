/*
 * Cancels the wrapped Retrofit call, if there is one, whatever cause is passed in.
 */
package com.pelreren.client3.pay

import retrofit2.Call

class CancelOrderCallCanceller(private val call: Call<*>?) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        call?.cancel()
    }
}
