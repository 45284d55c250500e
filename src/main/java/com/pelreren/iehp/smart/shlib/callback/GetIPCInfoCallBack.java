/*
 * Abstract success, failure and error hooks typed on IPCInfoVoBean, with the same signatures as
 * GetIPCStatusCallBack.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.IPCInfoVoBean;

public abstract class GetIPCInfoCallBack {
    public abstract void onSuccess(IPCInfoVoBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, IPCInfoVoBean result);
}
