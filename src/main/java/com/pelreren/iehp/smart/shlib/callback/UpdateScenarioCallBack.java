/*
 * Callback carrying a ScenariosBean to onSuccess and onError, the latter with a Context, and an
 * int code with message to onFailure.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.ScenariosBean;

public abstract class UpdateScenarioCallBack {
    public abstract void onSuccess(ScenariosBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, ScenariosBean result);

}
