/*
 * Abstract hooks typed on AppInfoBean. They deliver the bean on success, a code and message on
 * failure, or a Context with the bean on error.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.AppInfoBean;

public abstract class GetAccessTokenCallBack {
    public abstract void onSuccess(AppInfoBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, AppInfoBean result);
}
