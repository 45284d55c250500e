/*
 * On a successful auth refresh, caches the returned UserAuthInfoModel through LoginUtil and then
 * posts it as a UserAuthEvent on the default EventBus for subscribers.
 */
package com.pelreren.client3.user.login

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.user.login.event.UserAuthEvent
import com.pelreren.client3.user.model.UserAuthInfoModel
import org.greenrobot.eventbus.EventBus

internal object RefreshAuthSuccessCallback: (BaseResult<UserAuthInfoModel>) -> Unit{
    override fun invoke(authResult: BaseResult<UserAuthInfoModel>) {
        val result = authResult.result

        // 设置最新的认证结果
        LoginUtil.cacheUserAuth(result)

        // 发射用户数据刷新通知
        EventBus.getDefault().post(UserAuthEvent(result))
    }



}
