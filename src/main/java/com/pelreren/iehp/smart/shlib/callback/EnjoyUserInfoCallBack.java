/*
 * Abstract hooks typed on EnjoyUserInfo. Success and error both carry that object, with error
 * adding a Context, and failure gets an int code plus text.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.EnjoyUserInfo;

public abstract class EnjoyUserInfoCallBack {
    public abstract void onSuccess(EnjoyUserInfo result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, EnjoyUserInfo result);
}
