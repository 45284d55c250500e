/*
 * Abstract success, failure and error hooks typed on FloorRoomBean. Failure alone carries a
 * numeric code and message instead of the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.FloorRoomBean;

public abstract class FloorsCallBack {
    public abstract void onSuccess(FloorRoomBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, FloorRoomBean result);
}
