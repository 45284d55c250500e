/*
 * Abstract success, failure and error hooks typed on RecommendedDeviceBean. Failure alone carries
 * a code and message instead of the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

public abstract class GetRecommendedDeviceCallBack {
    public abstract void onSuccess(RecommendedDeviceBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, RecommendedDeviceBean result);
}
