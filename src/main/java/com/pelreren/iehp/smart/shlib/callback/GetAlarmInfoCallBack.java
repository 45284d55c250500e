/*
 * Abstract three-hook contract typed on IPCAlarmDetailVo. The error hook pairs a Context with that
 * object, and failure gets an int code and string.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.IPCAlarmDetailVo;

public abstract class GetAlarmInfoCallBack {
    public abstract void onSuccess(IPCAlarmDetailVo result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, IPCAlarmDetailVo result);
}
