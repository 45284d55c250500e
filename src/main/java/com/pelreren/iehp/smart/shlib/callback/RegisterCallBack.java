/*
 * Registration result handler reusing AppUserInfoBean, as the login callback does; onFailure gets
 * an int code and message instead of a bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;

public abstract class RegisterCallBack {
    public abstract void onSuccess(AppUserInfoBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, AppUserInfoBean result);
}
