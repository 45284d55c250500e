/*
 * Abstract hooks for a GatewayBackupBean outcome. Success and error receive the bean, error along
 * with a Context, and failure receives a code and text.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.GatewayBackupBean;

public abstract class GatewayBackupCallBack {
    public abstract void onSuccess(GatewayBackupBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, GatewayBackupBean result);
}
