/*
 * Handler for LinPhoneHouseUserInfosResult, split into success with the result, failure carrying
 * an int code and message, and error carrying a Context and the result.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.LinPhoneHouseUserInfosResult;

public abstract class LinPhoneHouseUserInfosCallBack {
    public abstract void onSuccess(LinPhoneHouseUserInfosResult result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, LinPhoneHouseUserInfosResult result);
}
