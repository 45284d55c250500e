/*
 * Abstract handlers for a FloorStatusBean outcome: onSuccess receives the bean, onFailure an int
 * code and message, onError a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.FloorStatusBean;

public abstract class GetSensorListCallBack {
    public abstract void onSuccess(FloorStatusBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, FloorStatusBean result);
}
