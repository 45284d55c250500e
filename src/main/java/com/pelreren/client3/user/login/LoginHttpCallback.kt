/*
 * Wires both outcomes of the login response: it hands obs.onSuccess a LoginSuccessCallback that
 * shares the caller's coroutine scope, and hands obs.onFailed a LoginFailureCallback, both
 * reporting to the same LoginCallBack.
 */
package com.pelreren.client3.user.login

import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.HttpCallBack
import com.pelreren.client3.user.model.UserInfo
import kotlinx.coroutines.CoroutineScope

/**
 *desc   : 登录接口调用回调
 */
internal class LoginHttpCallback(private val coroutineScope: CoroutineScope, private val loginCallBack: LoginCallBack) : (HttpCallBack<BaseResult<UserInfo>>) -> Unit {

    override fun invoke(obs: HttpCallBack<BaseResult<UserInfo>>) {
        obs.onSuccess(LoginSuccessCallback(coroutineScope, loginCallBack))
        obs.onFailed(LoginFailureCallback(loginCallBack))
    }

}
