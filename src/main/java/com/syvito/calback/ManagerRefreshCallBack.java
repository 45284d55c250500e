/*
 * Callback for a refresh sequence: onRefreshing marks the start, followed by onRefreshFailed with
 * a reason or onRefresh once the latest state is reached. EnterCallback hooks are empty defaults.
 */
package com.syvito.calback;

import android.view.View;

import com.tencent.shadow.dynamic.host.EnterCallback;

//刷新后的回调公共cb
public interface ManagerRefreshCallBack extends EnterCallback {
    //开始刷新
    void onRefreshing();

    //刷新失败
    void onRefreshFailed(String reason);

    //刷新完毕，并到了最新状态，常与onRefreshFailed，onRefreshing成对使用
    void onRefresh();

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
