/*
 * Abstract hooks that hand back AppVersionInfo on success or error, with the error hook also given
 * a Context. Failure gets an int code and a message.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.AppVersionInfo;

public abstract class CheckVersionCallBack {
    public abstract void onSuccess(AppVersionInfo result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, AppVersionInfo result);
}
