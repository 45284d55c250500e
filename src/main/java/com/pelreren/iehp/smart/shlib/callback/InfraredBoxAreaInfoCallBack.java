/*
 * Callback for AreaInfoBean results with three abstract branches: success with the bean, failure
 * with code and text, error with a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.AreaInfoBean;

public abstract class InfraredBoxAreaInfoCallBack {
    public abstract void onSuccess(AreaInfoBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, AreaInfoBean result);
}
