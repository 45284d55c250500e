/*
 * TuyaAirInfoBean handler; subclasses implement success with the bean, failure with a code and
 * text, and error with a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.TuyaAirInfoBean;

public abstract class TuyaAirInfoCallBack {

    public abstract void onSuccess(TuyaAirInfoBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, TuyaAirInfoBean result);

}
