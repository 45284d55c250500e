/*
 * Adapts the HTTP listener's callbacks to a coroutine, so a suspended caller receives the
 * BaseResult whether the request succeeds or fails.
 */
package com.pelreren.base.extensions

import com.pelreren.lib3.http.SimpleHttpListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class HttpPostMoreListener<T>(val coroutine: CancellableContinuation<BaseResult<T>>) :
    SimpleHttpListener<BaseResult<T>>() {
    override fun onSucceed(result: BaseResult<T>) {
        coroutine.resume(result)
    }

    /**
     * A failure also resumes normally, never with an exception.
     */
    override fun onFailed(result: BaseResult<T>) {
        coroutine.resume(result)
    }
}
