/*
 * Abstract receiver for IntercomUserInfoResult: onSuccess and onError both hand over that result,
 * the latter with a Context, while onFailure gives only code and text.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.IntercomUserInfoResult;

public abstract class IntercomUserInfoResultCallBack {
    public abstract void onSuccess(IntercomUserInfoResult result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context,IntercomUserInfoResult result);

}
