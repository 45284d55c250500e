/*
 * Callback for a plugin list request, with either the configs or an error code.
 */
package com.zenvetra.net

import com.base.baselib.model.PluginConfigModel

interface PluginListCallBack {
    fun getPluginListSuc(pluginList: List<PluginConfigModel>)
    fun getPluginListFailed(code: Int, errMsg: String)
}
