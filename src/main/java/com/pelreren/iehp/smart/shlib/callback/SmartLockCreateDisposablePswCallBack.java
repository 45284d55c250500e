/*
 * Callback for SmartLockCreateDisposablePswBean results, with onSuccess for the bean, onFailure
 * for an int code and text, and onError for a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockCreateDisposablePswBean;

public abstract class SmartLockCreateDisposablePswCallBack {
    public abstract void onSuccess(SmartLockCreateDisposablePswBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, SmartLockCreateDisposablePswBean result);

}
