/*
 * Callback for an update with three outcomes: updateSuc, updateFailed with a reason, or
 * noNeedUpdate carrying a notify flag. EnterCallback's hooks default to no-ops.
 */
package com.syvito.calback;

import android.view.View;

import com.tencent.shadow.dynamic.host.EnterCallback;

public interface CommonManagerUpdateCallBack extends EnterCallback {
    void updateSuc();

    void updateFailed(String reason);

    void noNeedUpdate(boolean notify);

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
