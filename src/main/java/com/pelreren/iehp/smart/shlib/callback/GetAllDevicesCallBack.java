/*
 * Abstract hooks typed on FamilyBean. Success and error each receive the bean, error with a
 * Context, and failure receives a numeric code and message.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.FamilyBean;

public abstract class GetAllDevicesCallBack {
    public abstract void onSuccess(FamilyBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, FamilyBean result);
}
