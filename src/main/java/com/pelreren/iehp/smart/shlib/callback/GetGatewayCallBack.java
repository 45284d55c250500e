/*
 * Abstract hooks typed on GatewayBean. They deliver the bean on success or error, error adding a
 * Context, and a code with a message on failure.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.GatewayBean;

public abstract class GetGatewayCallBack {
    public abstract void onSuccess(GatewayBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, GatewayBean result);
}
