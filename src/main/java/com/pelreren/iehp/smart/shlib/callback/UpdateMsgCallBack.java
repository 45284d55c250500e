/*
 * Callback typed on UnreadMsgBean: the bean to onSuccess, an int code and message to onFailure, a
 * Context and the bean to onError.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.UnreadMsgBean;

public abstract class UpdateMsgCallBack {
    public abstract void onSuccess(UnreadMsgBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, UnreadMsgBean result);
}
