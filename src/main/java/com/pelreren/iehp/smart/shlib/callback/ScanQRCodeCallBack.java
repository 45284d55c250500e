/*
 * ScanQRCodeBean handler made of three abstract methods: the bean on success, an int code and text
 * on failure, a Context and the bean on error.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.ScanQRCodeBean;

public abstract class ScanQRCodeCallBack {
    public abstract void onSuccess(ScanQRCodeBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, ScanQRCodeBean result);
}
