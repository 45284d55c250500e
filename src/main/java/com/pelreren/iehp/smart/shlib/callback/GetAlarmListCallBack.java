/*
 * Abstract success, failure and error hooks typed on IPCAlarmInfoVo. Every one is abstract, so a
 * concrete subclass must override all three.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.IPCAlarmInfoVo;

public abstract class GetAlarmListCallBack {
    public abstract void onSuccess(IPCAlarmInfoVo result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, IPCAlarmInfoVo result);
}
