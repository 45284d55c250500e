package com.pelreren.client3.user.login

import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.obs
import com.pelreren.client3.user.model.UserAuthInfoModel
import com.pelreren.client3.user.model.UserConfig
import com.pelreren.client3.util.DataCacheHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 登录与用户权限刷新
 */
object LoginUtil {

    /**
     * The running refresh of the user's auth info; null when none runs.
     */
    var refreshJob: Job? = null

    fun login(coroutineScope: CoroutineScope, loginParams: Map<String, Any>, loginCallBack: LoginCallBack) {
        coroutineScope.launch {
            loginRequest(HashMap(loginParams), this, loginCallBack)
        }
    }

    /**
     * Fetches the user's auth info, caches it and posts a UserAuthEvent. A refresh already running
     * is not started twice.
     */
    fun refreshUserAuthInfoAndPostEvent() {
        if (refreshJob != null) {
            return
        }
        refreshJob = MainScope().launch {
            httpPost<UserAuthInfoModel>(UserConfig.USER_PERMISSION_LIST_URL).obs(RefreshAuthCallback)
        }
    }

    /**
     * 缓存当前项目的功能权限
     */
    fun cacheUserAuth(authInfo: UserAuthInfoModel) {
        DataCacheHelper.saveGFWalletVisible("01" == authInfo.walletStatus)
        DataCacheHelper.cacheSmartHomeVisible("01" == authInfo.smartHomeStatus)
        DataCacheHelper.saveHanvonEnable(authInfo.hanvonStatus)
    }
}
