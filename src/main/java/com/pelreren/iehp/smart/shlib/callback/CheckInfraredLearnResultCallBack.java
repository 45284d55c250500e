/*
 * Abstract three-hook contract for a CheckInfraredLearnResultBean outcome. Failure reports an int
 * code and a string instead of a bean, and error reports a Context plus the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.CheckInfraredLearnResultBean;

public abstract class CheckInfraredLearnResultCallBack {
    public abstract void onSuccess(CheckInfraredLearnResultBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, CheckInfraredLearnResultBean result);
}
