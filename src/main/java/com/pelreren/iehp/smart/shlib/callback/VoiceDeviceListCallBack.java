/*
 * Abstract callback for the voice-control device list: onSuccess and onError each receive a
 * CommonBannerListBean, onError also a Context, and onFailure gets a status code and message.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.CommonBannerListBean;

/**
 * @description : 语音控制设备集合
 */

public abstract class VoiceDeviceListCallBack {
    public abstract void onSuccess(CommonBannerListBean errorResult);
    public abstract void onFailure(int statusCode, String errorMsg);
    public abstract void onError(Context context, CommonBannerListBean errorResult);
}
