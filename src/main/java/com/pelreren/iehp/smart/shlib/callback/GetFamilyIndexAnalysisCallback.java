/*
 * Abstract hooks typed on FamilyIndexAnalysisBean. Success and error both receive the bean, error
 * with a Context, and failure receives a code and message.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.FamilyIndexAnalysisBean;

public abstract class GetFamilyIndexAnalysisCallback {
    public abstract void onSuccess(FamilyIndexAnalysisBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, FamilyIndexAnalysisBean result);
}
