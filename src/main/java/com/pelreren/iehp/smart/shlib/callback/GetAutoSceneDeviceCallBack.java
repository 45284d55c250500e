/*
 * Abstract success, failure and error hooks for a SceneDeviceBean result. Only failure omits the
 * bean and reports an int code with a string.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.SceneDeviceBean;

public abstract class GetAutoSceneDeviceCallBack {
    public abstract void onSuccess(SceneDeviceBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, SceneDeviceBean result);
}
