/*
 * Abstract receiver for QueryGatewayStatusBean results: success passes the bean, failure an int
 * code and string, error a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.QueryGatewayStatusBean;

public abstract class QueryGatewayStatusCallBack {
    public abstract void onSuccess(QueryGatewayStatusBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context,QueryGatewayStatusBean result);

}
