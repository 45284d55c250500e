/*
 * Abstract handlers for a ThirdPartFamilyInfoBean outcome: onSuccess receives the bean, onFailure
 * an int code and message, onError a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.ThirdPartFamilyInfoBean;

public abstract class GetThirdPartFamilyInfoCallback {
    public abstract void onSuccess(ThirdPartFamilyInfoBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, ThirdPartFamilyInfoBean result);
}
