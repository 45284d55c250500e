/*
 * Login result handler taking an AppUserInfoBean, the same bean type used by the register, query
 * and set user info callbacks.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;

public abstract class LoginCallBack {
    public abstract void onSuccess(AppUserInfoBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context,AppUserInfoBean result);
}
