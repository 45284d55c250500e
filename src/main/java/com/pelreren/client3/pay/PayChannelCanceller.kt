/*
 * Cancels the held Retrofit call when invoked, ignoring the cause; a null call is skipped.
 */
package com.pelreren.client3.pay

import retrofit2.Call

//协程取消时取消请求
class PayChannelCanceller(private val call: Call<*>?):Function1<Throwable?,Unit>{
    override fun invoke(cause: Throwable?) {
        call?.cancel()
    }
}
