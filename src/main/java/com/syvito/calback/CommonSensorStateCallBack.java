/*
 * Callback that reports a SensorStateBean via onSensorState. The loading-view, close-loading and
 * enter-complete hooks from EnterCallback are empty default methods.
 */
package com.syvito.calback;

import android.view.View;

import com.pelreren.iehp.smart.shkit.bean.sensor.SensorStateBean;
import com.tencent.shadow.dynamic.host.EnterCallback;

public interface CommonSensorStateCallBack extends EnterCallback {
    void onSensorState(SensorStateBean sensorStateBean);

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
