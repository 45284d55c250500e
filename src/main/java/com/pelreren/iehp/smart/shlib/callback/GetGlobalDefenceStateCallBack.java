/*
 * Abstract hooks typed on GlobalDefenceStateResult. Success and error both take the result, error
 * with a Context, while failure takes an int code and message.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.GlobalDefenceStateResult;

public abstract class GetGlobalDefenceStateCallBack {
    public abstract void onSuccess(GlobalDefenceStateResult result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, GlobalDefenceStateResult result);
}
