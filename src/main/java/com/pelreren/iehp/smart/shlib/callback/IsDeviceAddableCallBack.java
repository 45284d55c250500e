/*
 * Callback whose result type is IPCInfoVoBean; subclasses supply onSuccess, onFailure with an int
 * code and string, and onError with a Context.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.IPCInfoVoBean;

public abstract class IsDeviceAddableCallBack {
    public abstract void onSuccess(IPCInfoVoBean result);
    public abstract void onFailure(int errorCode,String errorString);
    public abstract void onError(Context context, IPCInfoVoBean result);

}
