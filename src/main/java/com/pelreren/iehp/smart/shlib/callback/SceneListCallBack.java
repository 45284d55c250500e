/*
 * SceneListBean callback; every concrete subclass must override success, failure and error, since
 * none of them has a default body.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.SceneListBean;

public abstract class SceneListCallBack {
    public abstract void onSuccess(SceneListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, SceneListBean result);
}
