/*
 * Abstract hooks typed on GetFamilyIndexBean. All three are abstract, so any concrete subclass
 * must override success, failure and error.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.GetFamilyIndexBean;

public abstract class GetFamilyIndexCallBack {
    public abstract void onSuccess(GetFamilyIndexBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, GetFamilyIndexBean result);
}
