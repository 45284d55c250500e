/*
 * Abstract three-hook contract for a CommonBannerListBean. A concrete subclass must override
 * success, failure with an int code and text, and error with a Context plus the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.CommonBannerListBean;

public abstract class GetBannerListCallBack {
    public abstract void onSuccess(CommonBannerListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, CommonBannerListBean result);
}
