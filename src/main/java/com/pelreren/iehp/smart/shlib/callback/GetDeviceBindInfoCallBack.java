/*
 * Abstract success, failure and error hooks typed on GetDeviceBindResult. Failure reports an int
 * code and string rather than the result object.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.GetDeviceBindResult;

public abstract class GetDeviceBindInfoCallBack {
    public abstract void onSuccess(GetDeviceBindResult result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, GetDeviceBindResult result);
}
