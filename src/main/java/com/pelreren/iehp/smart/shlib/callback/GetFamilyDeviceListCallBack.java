/*
 * Abstract three-hook contract typed on FamilyDeviceListBean. A concrete subclass overrides
 * success and error, both given the bean, and failure, given an int code and text.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.FamilyDeviceListBean;

public abstract class GetFamilyDeviceListCallBack {
    public abstract void onSuccess(FamilyDeviceListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, FamilyDeviceListBean result);
}
