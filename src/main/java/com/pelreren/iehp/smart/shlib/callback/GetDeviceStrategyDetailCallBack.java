/*
 * Abstract success, failure and error hooks for a DeviceStrategyDetailBean. Only the failure hook
 * lacks the bean, reporting an int code and a string instead.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.DeviceStrategyDetailBean;

public abstract class GetDeviceStrategyDetailCallBack {
    public abstract void onSuccess(DeviceStrategyDetailBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, DeviceStrategyDetailBean result);
}
