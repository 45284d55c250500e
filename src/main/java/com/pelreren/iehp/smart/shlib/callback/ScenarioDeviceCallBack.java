/*
 * Receives a ScenarioDeviceBean via onSuccess or onError, the latter with a Context, and an int
 * code plus message via onFailure.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.ScenarioDeviceBean;

public abstract class ScenarioDeviceCallBack {
    public abstract void onSuccess(ScenarioDeviceBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, ScenarioDeviceBean result);

}
