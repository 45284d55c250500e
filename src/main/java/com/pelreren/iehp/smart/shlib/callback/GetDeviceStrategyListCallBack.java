/*
 * Abstract hooks typed on DeviceStrategyListBean. Success and error both receive the bean, error
 * alongside a Context, while failure gets a numeric code and text.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.DeviceStrategyListBean;

public abstract class GetDeviceStrategyListCallBack {
    public abstract void onSuccess(DeviceStrategyListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, DeviceStrategyListBean result);
}
