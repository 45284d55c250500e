/*
 * Abstract hooks typed on MsgListBean, mirroring GetAllMsgCallBack's signatures in a separate
 * class.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.MsgListBean;

public abstract class GetMsgCallBack {
    public abstract void onSuccess(MsgListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, MsgListBean result);
}
