/*
 * Abstract success, failure and error hooks typed on ScenarioTplsBean. Only the failure hook
 * reports an int code and a message instead of the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.ScenarioTplsBean;

public abstract class GetRecommendSceneCallBack {
    public abstract void onSuccess(ScenarioTplsBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, ScenarioTplsBean result);
}
