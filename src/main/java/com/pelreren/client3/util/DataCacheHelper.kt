/*
 * Stores per-account flags and cached models in MMKV through MMKVUtil. Each key is a fixed prefix
 * followed by identifiers read from SelletorApplication's current userInfo. Callers must therefore
 * make sure userInfo belongs to the intended account before they read or write. Only
 * getOneKeyFunctionState, getHanvonEnable and usedSmartHome check login first; without a login
 * they return a default. Cached Parcelable models are written whole and read back, and a read
 * returns null when nothing was saved.
 */
package com.pelreren.client3.util

import android.content.Context
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.main.DataLoadingActivity
import com.pelreren.client3.main.model.marketing.MarketingModel
import com.pelreren.client3.main.model.mine.UserCenterModel

object DataCacheHelper {
    /**
     * Changing any prefix orphans the entries already stored under it, and reads return defaults
     * until the values are written again.
     */
    private const val KEY_HAS_SMART_HOME = "KEY_HAS_SMART_HOME_"
    private const val SP_KEY_USED_SMART_HOME = "SP_KEY_USED_SMART_HOME_"
    private const val KEY_HANVON_STATE = "KEY_HANVON_STATE_"
    private const val KEY_GF_WALLET_VISIBLE = "KEY_GF_WALLET_VISIBLE_"
    private const val KEY_LIFE_TAB_VISIBLE = "KEY_LIFE_TAB_VISIBLE_"
    private const val KEY_HOME_MARKETING_DATA_CACHE = "KEY_HOME_MARKETING_DATA_CACHE_V2_"
    private const val KEY_ONE_KEY_FUNCTION_STATE = "KEY_ONE_KEY_FUNCTION_STATE_"
    private const val KEY_MINE_INFO_CACHE = "KEY_MINE_INFO_CACHE_6.4.4_"

    @JvmStatic
    fun saveOneKeyFunctionState(state: OneKeyOpenFuncState) {
        val userInfo = SelletorApplication.Instance().userInfo
        val key =
            "${KEY_ONE_KEY_FUNCTION_STATE}${userInfo.mainProjectCode}_${userInfo.userId}"
        // The state is stored as its ordinal, so HAS_FUNC is saved as 2; reordering the enum
        // constants changes how saved values are read back.
        MMKVUtil.setInt(key, state.ordinal)
    }

    @JvmStatic
    fun getOneKeyFunctionState(): OneKeyOpenFuncState {
        if (SelletorApplication.isUserLogin()) {
            val userInfo = SelletorApplication.Instance().userInfo
            val key = "${KEY_ONE_KEY_FUNCTION_STATE}${userInfo.mainProjectCode}_${userInfo.userId}"
            // An unset key returns UN_GET's ordinal (1), so it reads as UN_GET. The values()
            // lookup only works if the stored int is between 0 and 2.
            return OneKeyOpenFuncState.values()[MMKVUtil.getInt(
                key,
                OneKeyOpenFuncState.UN_GET.ordinal
            )]
        }
        return OneKeyOpenFuncState.UN_GET
    }

    @JvmStatic
    fun saveLifeTabVisible(visible: Boolean) {
        // The key uses only the project code, so every user in the same main project shares this
        // flag.
        val key = "${KEY_LIFE_TAB_VISIBLE}${SelletorApplication.Instance().userInfo.mainProjectCode}"
        MMKVUtil.setBoolean(key, visible)
    }

    @JvmStatic
    fun getLifeTabVisible(): Boolean {
        val key = "${KEY_LIFE_TAB_VISIBLE}${SelletorApplication.Instance().userInfo.mainProjectCode}"
        return MMKVUtil.getBoolean(key, false)
    }

    @JvmStatic
    fun cacheHomeMineInfo(info: UserCenterModel) {
        // The key uses only userId, so one user's cache is shared across projects.
        val key = "${KEY_MINE_INFO_CACHE}${SelletorApplication.Instance().userInfo.userId}"
        MMKVUtil.encodeParcel(key, info)
    }

    @JvmStatic
    fun getHomeMineInfoCache(): UserCenterModel? {
        val key = "${KEY_MINE_INFO_CACHE}${SelletorApplication.Instance().userInfo.userId}"
        return MMKVUtil.decodeParcelable(key, UserCenterModel::class.java)
    }

    @JvmStatic
    fun saveGFWalletVisible(visible: Boolean) {
        val key = "${KEY_GF_WALLET_VISIBLE}${SelletorApplication.Instance().userInfo.mainProjectCode}"
        MMKVUtil.setBoolean(key, visible)
    }

    @JvmStatic
    fun getGFWalletVisible(): Boolean {
        val key = "${KEY_GF_WALLET_VISIBLE}${SelletorApplication.Instance().userInfo.mainProjectCode}"
        return MMKVUtil.getBoolean(key, false)
    }


    /**
     * 是否已登录、已使用智能家居模块且so已就绪
     */
    @JvmStatic
    fun usedSmartHome(context: Context): Boolean {
        // All three conditions must hold. The login check comes first, so userInfo is read only
        // after it passes. This key uses mainHouseCode, while the other entries use project or
        // user identifiers.
        return SelletorApplication.isUserLogin() && MMKVUtil.getBoolean(
            "${SP_KEY_USED_SMART_HOME}${SelletorApplication.Instance().userInfo.mainHouseCode}",
            false
        )
                && DataLoadingActivity.getSoState(context).isPrepare()
    }

    /**
     * 标记使用智能家居模块
     */
    @JvmStatic
    fun useSmartHome() {
        // Nothing in this object sets this flag back to false.
        val key = "${SP_KEY_USED_SMART_HOME}${SelletorApplication.Instance().userInfo.mainHouseCode}"
        MMKVUtil.setBoolean(key, true)
    }

    @JvmStatic
    fun hasSmartHome(): Boolean {
        // This getter uses the same key as cacheSmartHomeVisible, so it returns the last cached
        // value, or false if none was stored.
        val key = "${KEY_HAS_SMART_HOME}${SelletorApplication.Instance().userInfo.mainProjectCode}"
        return MMKVUtil.getBoolean(key, false)
    }

    @JvmStatic
    fun cacheSmartHomeVisible(visible: Boolean) {
        val key = "${KEY_HAS_SMART_HOME}${SelletorApplication.Instance().userInfo.mainProjectCode}"
        MMKVUtil.setBoolean(key, visible)
    }

    @JvmStatic
    fun cacheHomeMarketingData(marketingModel: MarketingModel.Result) {
        // Each call overwrites the model cached for the current project.
        val key = "${KEY_HOME_MARKETING_DATA_CACHE}${SelletorApplication.Instance().userInfo.mainProjectCode}"
        MMKVUtil.encodeParcel(key, marketingModel)
    }

    @JvmStatic
    fun getHomeMarketingCacheData(): MarketingModel.Result? {
        val key = "${KEY_HOME_MARKETING_DATA_CACHE}${SelletorApplication.Instance().userInfo.mainProjectCode}"
        return MMKVUtil.decodeParcelable(key, MarketingModel.Result::class.java)
    }

    @JvmStatic
    fun saveHanvonEnable(hanvonState: String?) {
        val key =
            "${KEY_HANVON_STATE}${SelletorApplication.Instance().userInfo.mainProjectCode}_${SelletorApplication.Instance().userInfo.userId}"
        // Only the exact string "01" stores true; null or any other value stores false.
        MMKVUtil.setBoolean(key, hanvonState == "01")
    }

    @JvmStatic
    fun getHanvonEnable(): Boolean {
        // Without a login, userInfo is never read and the result is false.
        if (SelletorApplication.isUserLogin()) {
            val userInfo = SelletorApplication.Instance().userInfo
            val key = "${KEY_HANVON_STATE}${userInfo.mainProjectCode}_${userInfo.userId}"
            return MMKVUtil.getBoolean(key, false)
        }
        return false
    }

    /**
     * The declaration order is part of the stored format because saved values are ordinals.
     */
    enum class OneKeyOpenFuncState {
        NO_FUNC,
        UN_GET,
        HAS_FUNC
    }
}
