/*
 * Abstract success, failure and error hooks typed on KkDeviceTypeBean. Every method is abstract,
 * so a subclass must implement all three.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.KkDeviceTypeBean;

public abstract class GetDeviceTypeListCallBack {
    public abstract void onSuccess(KkDeviceTypeBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, KkDeviceTypeBean result);
}
