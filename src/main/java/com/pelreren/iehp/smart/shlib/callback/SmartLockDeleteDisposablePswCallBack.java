/*
 * Takes a plain BaseBean in onSuccess and onError, like SmartLockCreatePswCallBack, and an int
 * code with message in onFailure.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

public abstract class SmartLockDeleteDisposablePswCallBack {
    public abstract void onSuccess(BaseBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, BaseBean result);
}
