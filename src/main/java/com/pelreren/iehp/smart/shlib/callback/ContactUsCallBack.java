/*
 * Abstract hooks delivering a ContactUsBean on success, a code and message on failure, or a
 * Context with the bean on error.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.ContactUsBean;

public abstract class ContactUsCallBack {
    public abstract void onSuccess(ContactUsBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, ContactUsBean result);
}
