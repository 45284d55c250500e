/*
 * Callback for a request that returns one plugin config, or a code and message.
 */
package com.zenvetra.net

import com.base.baselib.model.PluginConfigModel

interface PluginInfoCallBack {
    fun getPluginInfoSuc(pluginInfo: PluginConfigModel)
    fun getPluginInfoFailed(code: Int, errMsg: String)
}
