/*
 * Result handler typed on DeviceTokenBean; implementers provide onSuccess and onError for the
 * bean, and onFailure for an int code and string.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.DeviceTokenBean;

public abstract class TuyaDeviceTokenCallBack {
    public abstract void onSuccess(DeviceTokenBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, DeviceTokenBean result);

}
