/*
 * Abstract hooks typed on DevicesListBean. Success and error each receive the bean, error together
 * with a Context, and failure receives a code and message.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.DevicesListBean;

public abstract class DeviceListCallBack {
    public abstract void onSuccess(DevicesListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, DevicesListBean result);
}
