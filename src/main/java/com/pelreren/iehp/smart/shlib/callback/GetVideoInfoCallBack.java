/*
 * Abstract result handler for video info: onSuccess takes a GetVideoInfoBean, onFailure an int
 * code and text, onError a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.GetVideoInfoBean;

public abstract class GetVideoInfoCallBack {
    public abstract void onSuccess(GetVideoInfoBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, GetVideoInfoBean result);
}
