/*
 * Callback that delivers a device state string via result(), with EnterCallback's loading and
 * completion hooks stubbed as no-op defaults.
 */
package com.syvito.calback;

import android.view.View;

import com.tencent.shadow.dynamic.host.EnterCallback;

public interface CommonDeviceStateCallBack extends EnterCallback {
    void result(String deviceState);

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
