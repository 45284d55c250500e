/*
 * Adapts a login failure, an error message plus the parsed result, into
 * LoginCallBack.onLoginFailed, passing both through unchanged.
 */
package com.pelreren.client3.user.login

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.user.model.UserInfo

/**
 *desc   : 登录失败回调
 */
internal class LoginFailureCallback(private val loginCallBack: LoginCallBack) : (String, BaseResult<UserInfo>) -> Unit {
    override fun invoke(errMsg: String, result: BaseResult<UserInfo>) {
        loginCallBack.onLoginFailed(errMsg, result)
    }

}
