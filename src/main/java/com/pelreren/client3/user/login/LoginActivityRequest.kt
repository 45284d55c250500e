/*
 * Suspend functions that make LoginActivity's network requests: guest login, verification-code
 * requests, and exchanging a WeChat code for an openid. Each one posts with httpPost and handles
 * the outcome through obs blocks, showing the server's message and code in a toast on failure.
 * touristLogin and smsCodeRequest hide the activity's loading dialog in onFinish, whichever way
 * the request ends, while wxLoginRequest does not touch the dialog.
 */
package com.pelreren.client3.user.login

import android.os.CountDownTimer
import android.widget.TextView
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.client3.R
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.main.MainActivity
import com.pelreren.client3.user.model.TouristPatternProjectCodeResult
import com.pelreren.client3.user.model.UserConfig
import com.pelreren.lib3.http.rsa.HttpUtil
import com.pelreren.lib3.util.DialogUtil

/**
 *desc   : 登录页的网络请求：游客模式、短信/语音验证码、微信授权码
 */

/**
 * 游客模式：取得游客会话后直接进入首页
 */
internal suspend fun touristLogin(activity: LoginActivity) {
    httpPost<TouristPatternProjectCodeResult.TouristPatternProjectCodeInfo>(UserConfig.TOURIST_PATTERN_PROJECT_CODE_URL).obs {
        onSuccess {
            val info = it.result
            // HttpUtil.SESSION_ID and USER_ID are set before MainActivity.start, so they are
            // already in place when the main screen opens, and only then are the other activities
            // closed.
            activity.refreshLogData(info)
            SelletorApplication.Instance().setAndSaveUserInfo(SelletorApplication.getUserInfoFromDb())
            HttpUtil.SESSION_ID = info.sessionId
            // USER_ID receives userId converted with toString.
            HttpUtil.USER_ID = info.userId.toString()
            MainActivity.start(activity)
            SelletorApplication.Instance().closeAllActivity()
        }
        onFailed { msg, result -> activity.showToast(msg, result.code) }
        onFinish { activity.hideLoadingDialog() }
    }
}

/**
 * 获取验证码，channel "03" 为语音验证码；成功后按钮倒计时 60 秒
 */
internal suspend fun smsCodeRequest(phone: String, channel: String, activity: LoginActivity) {
    val params = makeParams().putValue("mobile", phone)
    // An empty channel leaves the parameter out, which is the plain SMS request; a non-empty value
    // such as "03" is sent as channel.
    if (channel.isNotEmpty()) {
        params["channel"] = channel
    }
    httpPost<String>(UserConfig.GET_PASSCODE_URL, params).obs {
        onSuccess {
            // Counts successful code requests on the activity; failed ones do not increase it.
            activity.getSmsCodeCount++
            val btn = activity.findViewById<TextView>(R.id.btn_get_sms_code)
            btn.isEnabled = false
            // Each tick shows whole seconds left (59999 ms shows 59s), and onFinish re-enables the
            // button with a retry label. The timer object is not stored anywhere.
            object : CountDownTimer(60 * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    btn.text = "${millisUntilFinished / 1000}s"
                }

                override fun onFinish() {
                    btn.isEnabled = true
                    btn.text = "重新获取"
                }
            }.start()
            // Only a request with a non-empty channel shows this dialog, and both of its listener
            // callbacks are empty.
            if (channel.isNotEmpty()) {
                DialogUtil.showDialog(activity, "我们将以电话的方式告知你验证码，请注意接听", "我知道了",
                        object : DialogUtil.OnShowDialogListener {
                            override fun onConfirmClick() {}
                            override fun onCancelClick() {}
                        })
            }
        }
        onFailed { msg, result -> activity.showToast(msg, result.code) }
        onFinish { activity.hideLoadingDialog() }
    }
}

/**
 * 微信授权码换 openid，再用 openid 登录
 */
internal suspend fun wxLoginRequest(wxCode: String, activity: LoginActivity) {
    httpPost<GetAuthTokenResult.WeChatTokenModel>(
            UserConfig.GET_AUTH_TOKEN_URL,
            makeParams().putValue("code", wxCode).putValue("type", "ghome")
    ).obs {
        onSuccess {
            // The openid is stored on the activity before toWxLogin runs, so it is already set for
            // whatever that step does next.
            activity.mWxOpenid = it.result.openid
            activity.toWxLogin(it.result.openid)
        }
        onFailed { msg, result -> activity.showToast(msg, result.code) }
    }
}
