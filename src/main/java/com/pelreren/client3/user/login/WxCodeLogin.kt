/*
 * Extends LoginActivity so it posts the WeChat code with type "ghome" and, on success, records the
 * returned openid and passes it to toWxLogin.
 */
package com.pelreren.client3.user.login

import androidx.lifecycle.lifecycleScope
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import kotlinx.coroutines.launch

fun LoginActivity.setWxCode(wxCode: String) {
    // lifecycleScope cancels this request if the activity is destroyed before it completes.
    lifecycleScope.launch {

        // Exchange the WeChat auth code for an openid, then log in with it
        httpPost<GetAuthTokenResult.WeChatTokenModel>(
            "wechat/getAuthToken.do",
            makeParams().putValue("code", wxCode).putValue("type", "ghome")
        ).obs {

            onSuccess {
                mWxOpenid = it.result.openid
                toWxLogin(it.result.openid)
            }
        }
    }
}
