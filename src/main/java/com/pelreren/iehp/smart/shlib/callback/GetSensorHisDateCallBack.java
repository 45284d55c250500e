/*
 * Abstract handlers for a SensorRecordBean outcome: onSuccess receives the bean, onFailure an int
 * code and message, onError a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.SensorRecordBean;

public abstract class GetSensorHisDateCallBack {
    public abstract void onSuccess(SensorRecordBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, SensorRecordBean result);
}
