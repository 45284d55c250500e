/*
 * Abstract handlers for a RoomDeviceNScenarioBean outcome: onSuccess receives the bean, onFailure
 * an int code and message, onError a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.RoomDeviceNScenarioBean;

public abstract class GetRoomDeviceNScenarioCallBack {
    public abstract void onSuccess(RoomDeviceNScenarioBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, RoomDeviceNScenarioBean result);
}
