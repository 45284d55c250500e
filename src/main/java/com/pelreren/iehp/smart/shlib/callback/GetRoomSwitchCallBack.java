/*
 * Abstract handlers for a RoomSwitchBean outcome: onSuccess receives the bean, onFailure an int
 * code and message, onError a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.RoomSwitchBean;

public abstract class GetRoomSwitchCallBack {
    public abstract void onSuccess(RoomSwitchBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, RoomSwitchBean result);
}
