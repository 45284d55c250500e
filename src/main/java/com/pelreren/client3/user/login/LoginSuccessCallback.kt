/*
 * Handles a successful login by storing the returned session id and user id in HttpUtil's shared
 * static fields. It then continues in the caller's scope by launching LoginSuccessBlock with the
 * user info, the callback and the full result.
 */
package com.pelreren.client3.user.login

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.user.model.UserInfo
import com.pelreren.lib3.http.rsa.HttpUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 *desc   : 登录成功回调
 */
internal class LoginSuccessCallback(private val coroutineScope: CoroutineScope, private val loginCallBack: LoginCallBack) : (BaseResult<UserInfo>) -> Unit {
    override fun invoke(loginResult: BaseResult<UserInfo>) {
        // 设置 Http 会话信息
        val result = loginResult.result
        // These fields are set before launch is called, so the launched block already sees them.
        HttpUtil.SESSION_ID = result.sessionId
        HttpUtil.USER_ID = result.userId.toString()

        // 在协程作用域中继续处理登录结果
        coroutineScope.launch(block = LoginSuccessBlock(result, loginCallBack, loginResult))
    }

}
