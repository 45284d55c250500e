/*
 * Abstract hooks for a ScenarioTplDetailBean. Success and error both carry the bean, with error
 * adding a Context, while failure carries a numeric code and string.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.ScenarioTplDetailBean;

public abstract class GetRecommendSceneDetailCallBack {
    public abstract void onSuccess(ScenarioTplDetailBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, ScenarioTplDetailBean result);
}
