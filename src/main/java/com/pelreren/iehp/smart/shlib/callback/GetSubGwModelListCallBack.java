/*
 * Abstract handlers for a GetSubGwMdelListBean outcome: onSuccess receives the bean, onFailure an
 * int code and message, onError a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.GetSubGwMdelListBean;

public abstract class GetSubGwModelListCallBack {
    public abstract void onSuccess(GetSubGwMdelListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, GetSubGwMdelListBean result);
}
