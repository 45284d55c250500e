/*
 * Abstract callback for a Wi-Fi AP device result: a DeviceResultOfTokenBean goes to onSuccess or,
 * with a Context, to onError, and onFailure takes a status code and message.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.DeviceResultOfTokenBean;

abstract public class WifiApDeviceResultCallBack {
    public abstract void onSuccess(DeviceResultOfTokenBean mDeviceBean);

    public abstract void onFailure(int statusCode, String errorMsg);

    public abstract void onError(Context context, DeviceResultOfTokenBean errorBean);
}
