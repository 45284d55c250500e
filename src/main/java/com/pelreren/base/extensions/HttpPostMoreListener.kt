package com.pelreren.base.extensions

import com.pelreren.lib3.http.SimpleHttpListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class HttpPostMoreListener(val coroutine: CancellableContinuation<BaseResult>) :
    SimpleHttpListener<BaseResult>() {
    override fun onSucceed(result: BaseResult) {
        coroutine.resume(result)
    }

    /**
     * Failure resumes normally, not exceptionally, so the caller gets a BaseResult either way.
     */
    override fun onFailed(result: BaseResult) {
        coroutine.resume(result)
    }
}
