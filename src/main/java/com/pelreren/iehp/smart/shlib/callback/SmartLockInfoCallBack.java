/*
 * SmartLockInfoBean handler: the bean goes to onSuccess and onError, the latter with a Context,
 * while onFailure receives an int code and text.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockInfoBean;

public abstract class SmartLockInfoCallBack {

    public abstract void onSuccess(SmartLockInfoBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, SmartLockInfoBean result);

}
