/*
 * Abstract hooks typed on CommonIntegerDataBean. A concrete subclass overrides success and error,
 * which take the bean, and failure, which takes a numeric code and a message.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.CommonIntegerDataBean;

public abstract class CommonIntegerDataCallBack {
    public abstract void onSuccess(CommonIntegerDataBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, CommonIntegerDataBean result);
}
