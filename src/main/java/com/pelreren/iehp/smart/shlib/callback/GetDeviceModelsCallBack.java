/*
 * Abstract hooks typed on DeviceModelBean. Success and error each take the bean, with error also
 * taking a Context, and failure takes a code and message.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.DeviceModelBean;

public abstract class GetDeviceModelsCallBack {
    public abstract void onSuccess(DeviceModelBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, DeviceModelBean result);
}
