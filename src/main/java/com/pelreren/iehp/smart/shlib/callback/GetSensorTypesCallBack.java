/*
 * Abstract handlers for a SensorTypeBean outcome: onSuccess receives the bean, onFailure an int
 * code and message, onError a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.SensorTypeBean;

public abstract class GetSensorTypesCallBack {
    public abstract void onSuccess(SensorTypeBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, SensorTypeBean result);
}
