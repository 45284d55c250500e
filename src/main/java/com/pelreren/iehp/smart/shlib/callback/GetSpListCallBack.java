/*
 * Abstract handlers for a KkSTBBean outcome: onSuccess receives the bean, onFailure an int code
 * and message, onError a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.KkSTBBean;

public abstract class GetSpListCallBack {
    public abstract void onSuccess(KkSTBBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, KkSTBBean result);
}
