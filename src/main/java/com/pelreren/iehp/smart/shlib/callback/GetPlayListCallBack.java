/*
 * Abstract hooks typed on PlayListBean. All three are abstract, so any concrete subclass must
 * override success, failure and error.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.PlayListBean;

public abstract class GetPlayListCallBack {
    public abstract void onSuccess(PlayListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, PlayListBean result);
}
