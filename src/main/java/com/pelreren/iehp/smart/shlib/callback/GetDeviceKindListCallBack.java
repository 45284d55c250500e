/*
 * Abstract three-hook contract for a DeviceKindListBean. A concrete subclass has to override
 * success, failure and error, since none has a body.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.DeviceKindListBean;

public abstract class GetDeviceKindListCallBack {
    public abstract void onSuccess(DeviceKindListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, DeviceKindListBean result);
}
