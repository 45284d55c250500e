/*
 * Performs the login call by suspending until the HTTP client's listener, which is given the
 * continuation, delivers a BaseResult<UserInfo> for the given parameters. It then passes that
 * result to LoginHttpCallback, which routes it to the success or failure handler. The HTTP call is
 * cancelled if the waiting coroutine is cancelled.
 */
package com.pelreren.client3.user.login

import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.HttpPostMoreListener
import com.pelreren.base.extensions.HttpRequestCanceller
import com.pelreren.base.extensions.RequestType
import com.pelreren.base.extensions.obs
import com.pelreren.client3.user.model.UserConfig
import com.pelreren.client3.user.model.UserInfo
import com.pelreren.lib3.http.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 *desc   : 登录请求
 */
internal suspend inline fun loginRequest(loginParams: HashMap<String, Any>, coroutineScope: CoroutineScope, loginCallBack: LoginCallBack) {
    val url = UserConfig.LOGIN_URL
    val type = RequestType.POST
    val loginResult = suspendCancellableCoroutine<BaseResult<UserInfo>> { continuation ->
        val listener = HttpPostMoreListener(continuation)
        // Supplies BaseResult<UserInfo> as a full runtime type, which the generic parameter alone
        // cannot carry after erasure.
        listener.mType = BaseResultUserInfoType()
        val call = when (type) {
            RequestType.POST -> HttpClient.post(url, loginParams, listener)
            RequestType.GET -> HttpClient.get(url, loginParams, listener)
        }
        // 协程取消时取消网络请求
        continuation.invokeOnCancellation(HttpRequestCanceller(call))
    }
    loginResult.obs(LoginHttpCallback(coroutineScope, loginCallBack))
}
