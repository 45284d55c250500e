package com.pelreren.client3.user.login

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.user.model.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *desc   : 登录成功后在主线程通知调用方
 */
internal class LoginSuccessBlock(
    @Suppress("UNUSED_PARAMETER") userInfo: UserInfo,
    private val loginCallBack: LoginCallBack,
    private val loginResult: BaseResult<UserInfo>
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope may be GlobalScope (silent re-login from the guide), so the caller's UI work
        // is moved to the main thread here.
        withContext(Dispatchers.Main) {
            loginCallBack.onLoginSuc(loginResult)
        }
    }
}
