/*
 * Callback that receives a decoded CameraInfoBean through result(). The three inherited
 * EnterCallback loading and completion hooks are given empty default bodies.
 */
package com.syvito.calback;

import android.view.View;

import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean;
import com.tencent.shadow.dynamic.host.EnterCallback;

public interface CommonDecodeCameraInfoCallBack extends EnterCallback {
    void result(CameraInfoBean cameraInfo);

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
