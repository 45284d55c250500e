/*
 * Callback that reports a plugin's run state to onPluginRunningResult as one of three int codes:
 * -1 error, 0 not running, 1 running. EnterCallback hooks are no-op defaults.
 */
package com.syvito.calback;

import android.view.View;

import com.tencent.shadow.dynamic.host.EnterCallback;

public interface PluginRunningCallBack extends EnterCallback {
    int RESULT_ERROR = -1;//出错了
    int RESULT_UN_RUN = 0;//没有运行
    int RESULT_RUNNING = 1;//已在运行

    void onPluginRunningResult(int type);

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
