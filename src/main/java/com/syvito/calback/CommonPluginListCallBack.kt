/*
 * Gives plugin-list requests an EnterCallback whose loading and completion hooks do nothing by
 * default, adding success (config list) and failure (message) results.
 */
package com.syvito.calback

import android.view.View
import com.base.baselib.model.PluginConfigModel
import com.tencent.shadow.dynamic.host.EnterCallback

interface CommonPluginListCallBack : EnterCallback {

    override fun onShowLoadingView(view: View?) {
    }

    override fun onCloseLoadingView() {
    }

    override fun onEnterComplete() {
    }

    fun getPluginListSuc(pluginList: List<PluginConfigModel>)

    fun getPluginListFailed(errMsg: String)
}
