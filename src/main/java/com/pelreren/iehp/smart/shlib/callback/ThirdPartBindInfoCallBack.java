/*
 * Callback for ThirdPartBindInfoBean with abstract onSuccess, onFailure taking an int code and
 * string, and onError taking a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.ThirdPartBindInfoBean;

public abstract class ThirdPartBindInfoCallBack {
    public abstract void onSuccess(ThirdPartBindInfoBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, ThirdPartBindInfoBean result);
}
