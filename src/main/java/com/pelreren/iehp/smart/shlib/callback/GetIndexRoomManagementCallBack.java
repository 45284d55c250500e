/*
 * Abstract three-hook contract for a FloorListBean result. Failure reports a numeric code and
 * text, and error reports a Context plus the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.FloorListBean;

public abstract class GetIndexRoomManagementCallBack {
    public abstract void onSuccess(FloorListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, FloorListBean result);
}
