/*
 * Callback that reports, after an update, whether the manager still needs updating, using one
 * boolean. The inherited EnterCallback hooks default to no-ops.
 */
package com.syvito.calback;

import android.view.View;

import com.tencent.shadow.dynamic.host.EnterCallback;

//更新后的回调公共cb
public interface ManagerUpdateStateCallBack extends EnterCallback {
    //更新后管理器的状态
    void managerUpdateState(boolean needUpdate);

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
