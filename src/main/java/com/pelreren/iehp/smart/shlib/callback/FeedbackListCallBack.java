/*
 * Abstract hooks typed on FeedbackListBean. A subclass must implement success and error, both
 * given the bean, and failure, given an int code and string.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.FeedbackListBean;

public abstract class FeedbackListCallBack {
    public abstract void onSuccess(FeedbackListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, FeedbackListBean result);
}
