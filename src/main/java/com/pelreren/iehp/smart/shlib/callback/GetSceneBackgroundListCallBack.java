/*
 * Abstract handlers for a ScenarioBgImgBean outcome: onSuccess receives the bean, onFailure an int
 * code and message, onError a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.ScenarioBgImgBean;

public abstract class GetSceneBackgroundListCallBack {
    public abstract void onSuccess(ScenarioBgImgBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, ScenarioBgImgBean result);
}
