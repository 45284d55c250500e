/*
 * Abstract hooks typed on EnjoyUserInfoResult. They deliver it on success, a code and message on
 * failure, or a Context with the result on error.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.EnjoyUserInfoResult;

public abstract class GetEnjoyUserInfoResultCallBack {
    public abstract void onSuccess(EnjoyUserInfoResult result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, EnjoyUserInfoResult result);
}
