/*
 * Abstract result hooks: onSuccess takes an AuthInfoBean, onFailure takes a numeric code with
 * text, and onError takes a Context plus the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.AuthInfoBean;

public abstract class AuthInfoCallBack {
    public abstract void onSuccess(AuthInfoBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, AuthInfoBean result);
}
