/*
 * Abstract three-hook contract typed on MsgConfigBean. A subclass overrides success and error,
 * both given the bean, and failure, given a numeric code and text.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.MsgConfigBean;

public abstract class GetMsgConfigCallBack {
    public abstract void onSuccess(MsgConfigBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, MsgConfigBean result);
}
