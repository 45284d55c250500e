/*
 * Set user info handler typed on AppUserInfoBean like the login and query callbacks; failure
 * carries just an int code and message.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean;

public abstract class SetUserInfoCallBack {
    public abstract void onSuccess(AppUserInfoBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, AppUserInfoBean result);

}
