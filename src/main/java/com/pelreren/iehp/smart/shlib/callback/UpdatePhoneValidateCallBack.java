/*
 * Handler for UpdatePhoneValidateBean results; every subclass must implement onSuccess, onFailure
 * with an int code and string, and onError with a Context.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.UpdatePhoneValidateBean;

public abstract class UpdatePhoneValidateCallBack {
    public abstract void onSuccess(UpdatePhoneValidateBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, UpdatePhoneValidateBean result);

}
