/*
 * Reports the result of a login; a failure passes the full BaseResult along with the message.
 */
package com.pelreren.client3.user.login

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.user.model.UserInfo

interface LoginCallBack {
    fun onLoginSuc(result : BaseResult<UserInfo>)
    fun onLoginFailed(errMsg : String, result : BaseResult<UserInfo>)
}
