/*
 * The result arrives as a StringBaseBean in onSuccess or, with a Context, in onError; onFailure
 * carries only a code and text.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.base.StringBaseBean;

public abstract class SaveInfraredDeviceCallBack {
    public abstract void onSuccess(StringBaseBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, StringBaseBean result);
}
