/*
 * Lets a suspending caller await a request. Failure resumes normally rather than throwing, so the
 * caller tells success from failure by the returned result.
 */
package com.pelreren.base.extensions

import com.pelreren.lib3.http.SimpleHttpListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 成功和失败都以解析结果恢复协程，解析类型由调用方设置 mType
 */
class HttpPostMoreCallback<T>(private val coroutine: CancellableContinuation<BaseResult<T>>) :
    SimpleHttpListener<BaseResult<T>>() {
    override fun onSucceed(result: BaseResult<T>) {
        coroutine.resume(result)
    }

    override fun onFailed(result: BaseResult<T>) {
        coroutine.resume(result)
    }
}
