/*
 * A coroutine cancellation handler that cancels the call when one is present and ignores the
 * cause.
 */
package com.pelreren.client3.pay

import retrofit2.Call

class StartCgbPayCancel(private val call: Call<*>?) : ((Throwable?) -> Unit) {

    override fun invoke(e: Throwable?) {
        call?.cancel()
    }

}
