/*
 * Abstract three-hook contract for a FeedbackDetailBean. The error hook takes a Context and the
 * bean, while failure takes a code and a message.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.FeedbackDetailBean;

public abstract class FeedbackDetailCallBack {
    public abstract void onSuccess(FeedbackDetailBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, FeedbackDetailBean result);
}
