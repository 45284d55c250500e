/*
 * Reports the result of an auth-info request: the model or an error message.
 */
package com.pelreren.client3.user.login

import com.pelreren.client3.user.model.UserAuthInfoModel

interface AuthInfoCallBack {
    fun onAuthInfoSuc(authInfoModel: UserAuthInfoModel)
    fun onAuthInfoFailed(errMsg : String)
}
