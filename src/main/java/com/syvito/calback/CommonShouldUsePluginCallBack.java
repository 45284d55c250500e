/*
 * Callback that answers with a single boolean saying whether a plugin should be used.
 * EnterCallback's loading and completion hooks default to doing nothing.
 */
package com.syvito.calback;

import android.view.View;

import com.tencent.shadow.dynamic.host.EnterCallback;

public interface CommonShouldUsePluginCallBack extends EnterCallback {
    /**
     * @param use 是否应该使用插件
     */
    void result(boolean use);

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
