/*
 * Abstract hooks typed on DefenceConfigResult. Success and error both carry that result, error
 * adding a Context, while failure gets an int code and text.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.DefenceConfigResult;

public abstract class GetDefenceConfigCallBack {
    public abstract void onSuccess(DefenceConfigResult result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, DefenceConfigResult result);
}
