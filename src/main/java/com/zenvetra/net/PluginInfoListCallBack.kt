/*
 * Callback that receives a list of plugin configs on success, or an error code and message.
 */
package com.zenvetra.net

import com.base.baselib.model.PluginConfigModel

interface PluginInfoListCallBack {
    fun getPluginInfoListSuc(pluginInfo: List<PluginConfigModel>)
    fun getPluginInfoListFailed(code: Int, errMsg: String)
}
