/*
 * Abstract success, failure and error hooks for a CommonFirmwareUpdateStateBean. Success and error
 * both receive the bean, error with a Context, and failure receives an int code and text.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.device.CommonFirmwareUpdateStateBean;

public abstract class CommonFirmwareUpdateStateCallBack {
    public abstract void onSuccess(CommonFirmwareUpdateStateBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, CommonFirmwareUpdateStateBean result);
}
