/*
 * Abstract hooks for a DefenceTimetplListResult. Success and error receive the result, error with
 * a Context, and failure receives a numeric code and message.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.DefenceTimetplListResult;

public abstract class GetDefenceTimetpListCallBack {
    public abstract void onSuccess(DefenceTimetplListResult result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, DefenceTimetplListResult result);
}
