/*
 * Abstract handlers for a RoomDeviceBean outcome: onSuccess receives the bean, onFailure an int
 * code and message, onError a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.RoomDeviceBean;

public abstract class GetRoomDeviceCallBack {
    public abstract void onSuccess(RoomDeviceBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, RoomDeviceBean result);
}
