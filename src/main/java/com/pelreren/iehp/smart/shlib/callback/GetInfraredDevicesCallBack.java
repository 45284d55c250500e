/*
 * Abstract hooks typed on InfraredDevicesBean. Success and error each receive the bean, with error
 * also receiving a Context, while failure gets an int code and string.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.InfraredDevicesBean;

public abstract class GetInfraredDevicesCallBack {
    public abstract void onSuccess(InfraredDevicesBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, InfraredDevicesBean result);
}
