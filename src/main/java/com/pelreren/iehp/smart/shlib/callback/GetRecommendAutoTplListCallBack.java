/*
 * Abstract hooks typed on GetRecommendAutoTplListBean. As in GetAutoTplDeviceListCallBack, the
 * third hook is named onGetErrorCode instead of onError, taking a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.GetRecommendAutoTplListBean;

public abstract class GetRecommendAutoTplListCallBack {
    public abstract void onSuccess(GetRecommendAutoTplListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onGetErrorCode(Context context, GetRecommendAutoTplListBean result);
}
