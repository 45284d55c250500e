package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.KkRemotesBean;

/**
 * Abstract hooks typed on KkRemotesBean, the same bean that GetRemoteListBySpCallBack uses, though
 * the two classes are unrelated.
 */
public abstract class GetRemoteListByDeviceTypeNBrandCallBack {
    public abstract void onSuccess(KkRemotesBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, KkRemotesBean result);
}
