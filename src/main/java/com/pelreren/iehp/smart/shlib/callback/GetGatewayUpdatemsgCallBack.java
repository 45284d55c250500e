/*
 * Abstract three-hook contract for a GetGatewayUpdateMsgBean. Only failure omits the bean,
 * reporting a numeric code and a string instead.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.GetGatewayUpdateMsgBean;

public abstract class GetGatewayUpdatemsgCallBack {
    public abstract void onSuccess(GetGatewayUpdateMsgBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, GetGatewayUpdateMsgBean result);
}
