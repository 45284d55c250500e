/*
 * Concrete subclasses must implement all three hooks: success with the bean, failure with a code
 * and message, and error with a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.AuthBean;

public abstract class AuthCallBack {
    public abstract void onSuccess(AuthBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, AuthBean result);
}
