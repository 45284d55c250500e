/*
 * HaierCommonBean results arrive through three abstract methods, so any concrete subclass must
 * implement success, failure with a code and text, and error.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.haiersdk.HaierCommonBean;

public abstract class HaierCommonCallBack {

    public abstract void onSuccess(HaierCommonBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context,HaierCommonBean result);


}
