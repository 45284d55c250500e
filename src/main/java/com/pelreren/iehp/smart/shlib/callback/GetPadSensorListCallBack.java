/*
 * Abstract hooks typed on SensorIndexListBean. Success and error both receive the bean, error
 * alongside a Context, and failure receives a code and message.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.SensorIndexListBean;

public abstract class GetPadSensorListCallBack {
    public abstract void onSuccess(SensorIndexListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, SensorIndexListBean result);
}
