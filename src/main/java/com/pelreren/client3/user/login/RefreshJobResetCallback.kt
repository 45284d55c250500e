/*
 * Clears LoginUtil.refreshJob whatever result it receives, so a finished auth refresh drops the
 * stored job reference.
 */
package com.pelreren.client3.user.login

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.user.model.UserAuthInfoModel

/**
 *desc   : 刷新结束回调
 */
internal object RefreshJobResetCallback : (BaseResult<UserAuthInfoModel>) -> Unit {

    override fun invoke(authResult: BaseResult<UserAuthInfoModel>) {
        LoginUtil.refreshJob = null
    }

}
