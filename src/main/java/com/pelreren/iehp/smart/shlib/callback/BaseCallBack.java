/*
 * Abstract three-way result contract typed on BaseBean, where the error path carries a Context
 * alongside the bean rather than a code.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

public abstract class BaseCallBack {
    public abstract void onSuccess(BaseBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, BaseBean result);
}
