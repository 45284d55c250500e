/*
 * Abstract callback for TuyaDeviceSpecificationBean results: onSuccess receives the bean,
 * onFailure an int code and message, onError a Context together with the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.TuyaDeviceSpecificationBean;

public abstract class TuyaDeviceSpecificationCallBack {

    public abstract void onSuccess(TuyaDeviceSpecificationBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, TuyaDeviceSpecificationBean result);
}
