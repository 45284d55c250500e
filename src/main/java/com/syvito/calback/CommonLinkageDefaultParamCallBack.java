/*
 * Callback that hands back a Bundle through result(). The inherited loading-view and
 * enter-complete hooks have empty defaults, so implementers are not forced to write them.
 */
package com.syvito.calback;

import android.os.Bundle;
import android.view.View;

import com.tencent.shadow.dynamic.host.EnterCallback;

public interface CommonLinkageDefaultParamCallBack extends EnterCallback {
    void result(Bundle bundle);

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
