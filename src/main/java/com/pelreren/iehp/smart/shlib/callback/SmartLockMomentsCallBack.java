/*
 * Delivers SmartLockMomentsBean results through three abstract methods; only onFailure omits the
 * bean, taking an int code and message instead.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockMomentsBean;

public abstract class SmartLockMomentsCallBack {
    public abstract void onSuccess(SmartLockMomentsBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, SmartLockMomentsBean result);
}
