/*
 * Abstract handlers for a RoomSceneBean outcome: onSuccess receives the bean, onFailure an int
 * code and message, onError a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.RoomSceneBean;

public abstract class GetRoomScenarioCallBack {
    public abstract void onSuccess(RoomSceneBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, RoomSceneBean result);
}
