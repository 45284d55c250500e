/*
 * Abstract callback for a Wi-Fi infrared device update: a WifiInfraredDeviceUpdateInfoBean goes to
 * onSuccess or, with a Context, to onError, and onFailure gets a status code and message.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.WifiInfraredDeviceUpdateInfoBean;

abstract public class WifiInfraredDeviceUpdateInfoCallBack {
    public abstract void onSuccess(WifiInfraredDeviceUpdateInfoBean mBean);

    public abstract void onFailure(int statusCode, String errorMsg);

    public abstract void onError(Context context, WifiInfraredDeviceUpdateInfoBean errorBean);
}
