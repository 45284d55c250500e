/*
 * Result contract for a CommonCheckUpdateBean made of abstract success, failure and error hooks,
 * where only failure omits the bean and reports a code and string.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.device.CommonCheckUpdateBean;

public abstract class CommonCheckUpdateCallBack {
    public abstract void onSuccess(CommonCheckUpdateBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, CommonCheckUpdateBean result);
}
