/*
 * UnionidBean callback: onSuccess gets the bean, onFailure a code and message, and onError a
 * Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.UnionidBean;

public abstract class UnionidCallBack {
   public abstract void onSuccess(UnionidBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context,UnionidBean result);
}
