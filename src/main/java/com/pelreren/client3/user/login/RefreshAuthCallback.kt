/*
 * Shared handler for the auth-refresh response: it hands obs.onSuccess the
 * RefreshAuthSuccessCallback and hands obs.onFinish the RefreshJobResetCallback, which clears
 * LoginUtil.refreshJob when the response reports finish.
 */
package com.pelreren.client3.user.login

import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.HttpCallBack
import com.pelreren.client3.user.model.UserAuthInfoModel

/**
 *desc   : 刷新授权回调
 */

internal object RefreshAuthCallback : (HttpCallBack<BaseResult<UserAuthInfoModel>>) -> Unit {

    override fun invoke(obs: HttpCallBack<BaseResult<UserAuthInfoModel>>) {
        // 刷新成功：缓存认证数据并发射用户数据刷新通知
        obs.onSuccess(RefreshAuthSuccessCallback)

        // 刷新完毕，将 Job 的引用设置为 null
        obs.onFinish(RefreshJobResetCallback)
    }


}
