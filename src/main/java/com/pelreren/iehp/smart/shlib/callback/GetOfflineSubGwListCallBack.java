/*
 * Abstract success, failure and error hooks for a GetOfflineSubGwListBean. Only failure omits the
 * bean, reporting an int code together with a string.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.GetOfflineSubGwListBean;

public abstract class GetOfflineSubGwListCallBack {
    public abstract void onSuccess(GetOfflineSubGwListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, GetOfflineSubGwListBean result);
}
