/*
 * Abstract success, failure and error hooks typed on WifiDeviceInfo. Every method is abstract, so
 * a concrete subclass must implement all three.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.WifiDeviceInfo;

public abstract class GetModelDeviceInfoCallBack {
    public abstract void onSuccess(WifiDeviceInfo result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, WifiDeviceInfo result);
}
