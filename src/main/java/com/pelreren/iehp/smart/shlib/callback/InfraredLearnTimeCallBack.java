/*
 * Delivers an InfraredLearnTimeBean through onSuccess, a numeric code and message through
 * onFailure, or the bean with a Context through onError.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.InfraredLearnTimeBean;

public abstract class InfraredLearnTimeCallBack {
    public abstract void onSuccess(InfraredLearnTimeBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, InfraredLearnTimeBean result);
}
