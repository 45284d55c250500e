/*
 * Abstract callback for pulling all central-control info: an AllInfoBean goes to onSuccess or,
 * with a Context, to onError, and onFailure gets a status code and message.
 */
package com.pelreren.iehp.smart.shlib.callback.center.control;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.center.control.AllInfoBean;

public abstract class PullAllInfoCallBack{
    public abstract void onSuccess(AllInfoBean mBean);
    public abstract void onFailure(int statusCode, String errorMsg);
    public abstract void onError(Context context, AllInfoBean errorBean);
}
