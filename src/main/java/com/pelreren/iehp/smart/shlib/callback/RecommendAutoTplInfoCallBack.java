/*
 * Callback for RecommendAutoTplInfoBean: subclasses must implement onSuccess with the bean,
 * onFailure with an int code and text, and onError with a Context.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.RecommendAutoTplInfoBean;

public abstract class RecommendAutoTplInfoCallBack {
    public abstract void onSuccess(RecommendAutoTplInfoBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, RecommendAutoTplInfoBean result);

}
