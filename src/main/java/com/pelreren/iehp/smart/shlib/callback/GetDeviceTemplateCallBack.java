/*
 * Abstract three-hook contract typed on DeviceTemplateBean. The error hook pairs a Context with
 * the bean, and failure gets an int code and message.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.DeviceTemplateBean;

public abstract class GetDeviceTemplateCallBack {
    public abstract void onSuccess(DeviceTemplateBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, DeviceTemplateBean result);
}
