/*
 * Abstract hooks for an EnjoyUserHouseListResult. Success and error carry the result, with error
 * adding a Context, and failure carries only a numeric code and string.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.EnjoyUserHouseListResult;

public abstract class GetEnjoyUserInfoListResultCallBack {
    public abstract void onSuccess(EnjoyUserHouseListResult result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, EnjoyUserHouseListResult result);
}
