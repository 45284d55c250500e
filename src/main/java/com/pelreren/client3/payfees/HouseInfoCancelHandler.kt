/*
 * Cancels the given Retrofit call, if there is one, when invoked; the cause is ignored.
 */
package com.pelreren.client3.payfees

import retrofit2.Call

class HouseInfoCancelHandler(private val call: Call<*>?) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        call?.cancel()
    }
}
