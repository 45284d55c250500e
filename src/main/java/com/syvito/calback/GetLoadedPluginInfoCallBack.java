/*
 * Callback that returns a LoadedPluginInfo through onResult. All three inherited EnterCallback
 * hooks are given empty default bodies here, so implementations only need the result method.
 */
package com.syvito.calback;

import android.view.View;

import com.base.LoadedPluginInfo;
import com.tencent.shadow.dynamic.host.EnterCallback;

public interface GetLoadedPluginInfoCallBack extends EnterCallback {
    //获取已经加载的动态模块信息
    void onResult(LoadedPluginInfo loadedPluginInfo);

    @Override
    default void onShowLoadingView(View view) {

    }

    @Override
    default void onCloseLoadingView() {

    }

    @Override
    default void onEnterComplete() {

    }
}
