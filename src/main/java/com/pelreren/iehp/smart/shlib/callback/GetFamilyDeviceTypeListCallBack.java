/*
 * Abstract success, failure and error hooks for a FamilyDeviceTypeListResult. Failure alone omits
 * the result and reports a numeric code together with a string.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.FamilyDeviceTypeListResult;

public abstract class GetFamilyDeviceTypeListCallBack {
    public abstract void onSuccess(FamilyDeviceTypeListResult result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, FamilyDeviceTypeListResult result);
}
