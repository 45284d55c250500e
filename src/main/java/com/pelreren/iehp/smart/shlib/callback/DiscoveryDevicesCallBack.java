/*
 * Abstract success, failure and error hooks typed on SearchDeviceBean. Failure reports a numeric
 * code and a string rather than a bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.SearchDeviceBean;

public abstract class DiscoveryDevicesCallBack {
    public abstract void onSuccess(SearchDeviceBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, SearchDeviceBean result);
}
