/*
 * Handler for AddFamilyResult: onSuccess takes the result, onFailure an int code and string, and
 * onError a Context together with the result.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.AddFamilyResult;

public abstract class SetFamilyInfoCallBack {
    public abstract void onSuccess(AddFamilyResult result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, AddFamilyResult result);
}
