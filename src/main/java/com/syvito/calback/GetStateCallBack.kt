/*
 * Lets the plugin hand back a GetState implementation through stateImpl, with the EnterCallback
 * loading and completion hooks doing nothing by default.
 */
package com.syvito.calback

import android.view.View
import com.syvito.common.GetState
import com.tencent.shadow.dynamic.host.EnterCallback

interface GetStateCallBack : EnterCallback {
    /**
     * 设置获取状态的实现
     */
    fun stateImpl(getStateImpl: GetState)

    override fun onShowLoadingView(view: View?) {
    }

    override fun onCloseLoadingView() {
    }

    override fun onEnterComplete() {
    }
}
