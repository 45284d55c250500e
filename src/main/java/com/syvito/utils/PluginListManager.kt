/*
 * Keeps an in-memory list of plugin configurations, loaded once from MMKV as Gson JSON when the
 * object is first used, and replaced by updatePluginInfoList, which also re-saves it on a
 * background thread. Both the load and the update sort each plugin's business entries by ascending
 * targetMode. The two findPlugin overloads split an underscore-separated target, cut it to a
 * prefix, and return a copy of the first plugin whose business entry matches that prefix and the
 * enterId, with target, enterId and business filled in.
 */
package com.syvito.utils

import com.base.baselib.model.PluginConfigModel
import com.pelreren.iehp.smart.shlib.http.util.LogUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object PluginListManager {

    private const val KEY_PLUGIN_LIST = "GSH_KEY_PLUGIN_LIST_XX"
    private const val MESSAGE_TARGET_SPLIT = "_"

    private var pluginInfoList = mutableListOf<PluginConfigModel>()
    private val gsonInstance by lazy { Gson() }


    /**
     * A single thread runs the saves one after another in submission order, so the most recent
     * update is written last.
     */
    private val singlePool: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        MMKV.defaultMMKV().getString(KEY_PLUGIN_LIST, "")?.let {
            if (it.isNotEmpty()) {
                try {
                    // The TypeToken keeps the List element type so Gson builds PluginConfigModel
                    // objects; a parse error is logged and leaves the list empty.
                    val pluginList = gsonInstance.fromJson<List<PluginConfigModel>>(it, object : TypeToken<List<PluginConfigModel>>() {}.type)
                    pluginInfoList.addAll(pluginList)
                    sortBusiness(pluginInfoList)
                } catch (e: Exception) {
                    LogUtil.e("f set pluginInfoList err ${e.message}")
                }
            }
        }
    }

    /**
     * 排序
     */
    private fun sortBusiness(pluginList: List<PluginConfigModel>) {
        pluginList.forEach {
            // Sorts each plugin's own business list in place, so the caller's objects are
            // reordered too.
            it.pluginBusinessList?.let { bl ->
                Collections.sort(bl) { b1, b2 ->
                    b1.targetMode - b2.targetMode
                }
            }
        }
    }

    fun updatePluginInfoList(pluginList: List<PluginConfigModel>) {
        // An empty input is ignored, so this method cannot clear the cached or stored list.
        if (pluginList.isNotEmpty()) {
            pluginInfoList.clear()
            sortBusiness(pluginList)
            pluginInfoList.addAll(pluginList)
            singlePool.execute {
                try {
                    val listJson = gsonInstance.toJson(pluginList)
                    MMKV.defaultMMKV().putString(KEY_PLUGIN_LIST, listJson)
                } catch (e: Exception) {
                    LogUtil.e("f plugin list save err ${e.message}")
                }
            }
        }
    }

    fun findPlugin(target: String, enterId: Int): PluginConfigModel? {
        if (target.isEmpty()) {
            return null
        }

        val messages = target.split(MESSAGE_TARGET_SPLIT)

        for (pi in pluginInfoList) {
            pi.pluginBusinessList?.let { blist ->
                for (b in blist) {
                    // Example: target "a_b_c" with targetMode 2 gives "a_b"; targetMode 0 or 4
                    // falls back to the whole "a_b_c". Since entries are sorted, lower modes are
                    // tried first within each plugin.
                    val handleTarget: String = if ((1 <= b.targetMode) && (messages.size >= b.targetMode)) {
                        var tar = ""
                        (0 until b.targetMode).forEach {
                            tar += messages[it]
                            if (it != b.targetMode - 1) {
                                tar += MESSAGE_TARGET_SPLIT
                            }
                        }
                        tar
                    } else {
                        target
                    }
                    if (b.target == handleTarget && b.enterId == enterId) {
                        // The first match in list order wins; the result is built on pi.copy()
                        // rather than on the cached entry.
                        val pluginInfo = pi.copy()!!
                        pluginInfo.target = handleTarget
                        pluginInfo.enterId = enterId
                        pluginInfo.business = b.copy()
                        return pluginInfo
                    }
                }
            }
        }
        return null
    }

    fun findPlugin(
        list: List<PluginConfigModel>,
        target: String,
        enterId: Int
    ): PluginConfigModel? {
        if (target.isEmpty()) {
            return null
        }

        val messageArray = target.split(MESSAGE_TARGET_SPLIT)

        for (pi in list) {
            // Unlike the other overload, the prefix length comes from the plugin's messageTarget,
            // so one prefix is built per plugin and shared by all its business entries.
            val handleTarget: String = if (pi.messageTarget in 1..messageArray.size) {
                var tar = ""
                (0 until pi.messageTarget).forEach {
                    tar += messageArray[it]
                    if (it != pi.messageTarget - 1) {
                        tar += MESSAGE_TARGET_SPLIT
                    }
                }
                tar
            } else {
                target
            }
            pi.pluginBusinessList?.let { blist ->
                for (b in blist) {
                    if (b.target == handleTarget && b.enterId == enterId) {
                        val pluginInfo = pi.copy()!!
                        pluginInfo.target = handleTarget
                        pluginInfo.enterId = enterId
                        pluginInfo.business = b.copy()
                        return pluginInfo
                    }
                }
            }
        }
        // Reached when no entry matches, including when the list is empty.
        return null
    }
}
