/*
 * Abstract callback for a Wi-Fi device token request: a DeviceTokenBean reaches onSuccess or,
 * together with a Context, onError, and onFailure gets a status code and message.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.DeviceTokenBean;

/**
 * 功能: wifi设备token请求返回
 */
abstract public class WifiDeviceTokenCallBack {
    public abstract void onSuccess(DeviceTokenBean mDeviceTokenBean);

    public abstract void onFailure(int statusCode, String errorMsg);

    public abstract void onError(Context context, DeviceTokenBean errorBean);
}
