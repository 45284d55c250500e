/*
 * PlayIndexBean callback: implement onSuccess for the bean, onFailure for an int code and text,
 * and onError for a Context plus the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.PlayIndexBean;

public abstract class PlayIndexCallBack {
    public abstract void onSuccess(PlayIndexBean result);
    public abstract void onFailure(int errorCode,String errorString);
    public abstract void onError(Context context, PlayIndexBean result);
}
