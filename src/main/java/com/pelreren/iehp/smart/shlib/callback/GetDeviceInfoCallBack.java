/*
 * Abstract hooks typed on DeviceInfo. The object arrives on success or error, error adding a
 * Context, and failure arrives as a code with text.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.DeviceInfo;

public abstract class GetDeviceInfoCallBack {
    public abstract void onSuccess(DeviceInfo result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, DeviceInfo result);
}
