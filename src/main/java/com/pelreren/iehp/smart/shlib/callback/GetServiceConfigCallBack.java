/*
 * Abstract handlers for a GetServiceConfigBean outcome: onSuccess receives the bean, onFailure an
 * int code and message, onError a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.GetServiceConfigBean;

public abstract class GetServiceConfigCallBack {
    public abstract void onSuccess(GetServiceConfigBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, GetServiceConfigBean result);
}
