/*
 * Interface declaring success, failure and error hooks for CheckJzzConnectStateBean. None has a
 * default body, so an implementer must supply all three.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.device.CheckJzzConnectStateBean;

public interface CheckJzzConnectStateCallBack {
    void onSuccess(CheckJzzConnectStateBean result);
    void onFailure(int errorCode, String errorString);
    void onError(Context context, CheckJzzConnectStateBean result);
}
