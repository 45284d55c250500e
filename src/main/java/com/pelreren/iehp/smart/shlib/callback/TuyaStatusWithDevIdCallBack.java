/*
 * Receives TuyaStatusWithDevIdBean through onSuccess or, with a Context, through onError;
 * onFailure takes a numeric code and text instead.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.TuyaStatusWithDevIdBean;

public abstract class TuyaStatusWithDevIdCallBack {
    public abstract void onSuccess(TuyaStatusWithDevIdBean result);
    public abstract void onFailure(int errorCode,String errorString);
    public abstract void onError(Context context, TuyaStatusWithDevIdBean result);
}
