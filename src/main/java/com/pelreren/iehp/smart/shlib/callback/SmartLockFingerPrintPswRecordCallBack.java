/*
 * Callback for SmartLockFingerPrintAndPswRecordBean; concrete subclasses must implement onSuccess
 * with the bean, onFailure with an int code and message, and onError with a Context plus the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockFingerPrintAndPswRecordBean;

public abstract class SmartLockFingerPrintPswRecordCallBack {
    public abstract void onSuccess(SmartLockFingerPrintAndPswRecordBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, SmartLockFingerPrintAndPswRecordBean result);
}
