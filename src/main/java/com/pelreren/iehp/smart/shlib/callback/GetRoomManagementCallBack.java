/*
 * Abstract handlers for a RoomManagerBean outcome: onSuccess receives the bean, onFailure an int
 * code and message, onError a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.RoomManagerBean;

public abstract class GetRoomManagementCallBack {
    public abstract void onSuccess(RoomManagerBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, RoomManagerBean result);
}
