/*
 * Callback for TuyaVersionUpdateBean: three abstract methods covering success with the bean,
 * failure with a code and message, and error with a Context.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.TuyaVersionUpdateBean;

public abstract class TuyaVersionUpdateCallBack {
    public abstract void onSuccess(TuyaVersionUpdateBean result);
    public abstract void onFailure(int errorCode,String errorString);
    public abstract void onError(Context context, TuyaVersionUpdateBean result);
}
