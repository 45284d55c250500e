/*
 * Subclasses must override all three hooks. They receive an AutomationListBean on success or
 * error, and an int code with a message on failure.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.AutomationListBean;

public abstract class AutomationListCallBack {
    public abstract void onSuccess(AutomationListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, AutomationListBean result);
}
