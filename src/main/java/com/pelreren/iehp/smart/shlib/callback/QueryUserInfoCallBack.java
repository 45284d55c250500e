/*
 * User info query handler; like LoginCallBack it carries an AppUserInfoBean to onSuccess and
 * onError, and a code with message to onFailure.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;

public abstract class QueryUserInfoCallBack {
    public abstract void onSuccess(AppUserInfoBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, AppUserInfoBean result);
}
