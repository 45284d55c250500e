/*
 * Abstract hooks for a KkKeyListBean outcome. They deliver the bean on success, a code and message
 * on failure, or a Context with the bean on error.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.KkKeyListBean;

public abstract class GetModuleTrykeysCallBack {
    public abstract void onSuccess(KkKeyListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, KkKeyListBean result);
}
