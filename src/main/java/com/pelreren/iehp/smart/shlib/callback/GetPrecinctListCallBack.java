/*
 * Abstract three-hook contract typed on PrecinctBean. Failure carries a numeric code and text, and
 * error carries a Context plus the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.PrecinctBean;

public abstract class GetPrecinctListCallBack {
    public abstract void onSuccess(PrecinctBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, PrecinctBean result);
}
