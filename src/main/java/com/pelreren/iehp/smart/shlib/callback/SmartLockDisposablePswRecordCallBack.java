/*
 * Abstract receiver for SmartLockDisposablePswRecordBean: success hands over the bean, failure a
 * numeric code and string, error the bean together with an Android Context.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockDisposablePswRecordBean;

public abstract class SmartLockDisposablePswRecordCallBack {

    public abstract void onSuccess(SmartLockDisposablePswRecordBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, SmartLockDisposablePswRecordBean result);
}
