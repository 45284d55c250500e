/*
 * Abstract success, failure and error hooks typed on BindSensorBean. Every method is abstract, so
 * subclasses must implement all three.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.BindSensorBean;

public abstract class GetCombinedSensorMembersCallBack {
    public abstract void onSuccess(BindSensorBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, BindSensorBean result);
}
