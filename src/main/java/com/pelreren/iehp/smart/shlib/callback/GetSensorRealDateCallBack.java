/*
 * Abstract handlers for a SensorCurrentBean outcome: onSuccess receives the bean, onFailure an int
 * code and message, onError a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.SensorCurrentBean;

public abstract class GetSensorRealDateCallBack {
    public abstract void onSuccess(SensorCurrentBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, SensorCurrentBean result);
}
