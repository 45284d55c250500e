/*
 * PlayInfoBean callback with three abstract handlers; onError alone adds an Android Context to the
 * bean, and onFailure receives no bean at all.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.PlayInfoBean;

public abstract class PlayInfoCallBack {
    public abstract void onSuccess(PlayInfoBean result);
    public abstract void onFailure(int errorCode,String errorString);
    public abstract void onError(Context context, PlayInfoBean result);
}
