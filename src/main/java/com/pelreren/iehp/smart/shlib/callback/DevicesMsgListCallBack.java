/*
 * Abstract hooks for a DevicesMsgListBean outcome. All three are abstract, so any concrete
 * subclass has to override success, failure and error.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.DevicesMsgListBean;

public abstract class DevicesMsgListCallBack {
    public abstract void onSuccess(DevicesMsgListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, DevicesMsgListBean result);
}
