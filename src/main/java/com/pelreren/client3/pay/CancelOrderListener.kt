/*
 * Resumes a suspended coroutine with the HTTP result once the listener reports it.
 */
package com.pelreren.client3.pay

import com.pelreren.base.extensions.BaseResult
import com.pelreren.lib3.http.SimpleHttpListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CancelOrderListener(private val continuation: CancellableContinuation<BaseResult<Any>>) : SimpleHttpListener<BaseResult<Any>>() {

    override fun onSucceed(result: BaseResult<Any>) {
        continuation.resume(result)
    }

    override fun onFailed(result: BaseResult<Any>) {
        // Failure resumes normally rather than with an exception, so the caller must inspect the
        // result itself.
        continuation.resume(result)
    }
}
