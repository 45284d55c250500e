/*
 * Abstract success, failure and error hooks for a GetFamilySubGwListBean. Failure carries an int
 * code and text, and error carries a Context plus the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.GetFamilySubGwListBean;

public abstract class GetFamilySubGwListCallBack {
    public abstract void onSuccess(GetFamilySubGwListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, GetFamilySubGwListBean result);
}
