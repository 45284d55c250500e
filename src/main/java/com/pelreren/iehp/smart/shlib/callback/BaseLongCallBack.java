/*
 * Success, failure and error hooks typed on LongBaseBean. Every method is abstract, so a concrete
 * subclass must implement all three.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.base.LongBaseBean;

public abstract class BaseLongCallBack {
    public abstract void onSuccess(LongBaseBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, LongBaseBean result);
}
