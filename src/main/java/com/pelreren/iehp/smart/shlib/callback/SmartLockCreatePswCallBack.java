/*
 * Typed on the general BaseBean, as SmartLockDeleteDisposablePswCallBack is; subclasses implement
 * success, failure with code and text, and error.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

public abstract class SmartLockCreatePswCallBack {
    public abstract void onSuccess(BaseBean result);

    public abstract void onFailure(int errorCode, String errorString);

    public abstract void onError(Context context, BaseBean result);


}
