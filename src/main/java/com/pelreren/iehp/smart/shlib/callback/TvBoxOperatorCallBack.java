/*
 * Handler for TvBoxOperatorsBean results with abstract success, failure taking an int code and
 * string, and error taking a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.TvBoxOperatorsBean;

public abstract class TvBoxOperatorCallBack {
    public abstract void onSuccess(TvBoxOperatorsBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, TvBoxOperatorsBean result);

}
