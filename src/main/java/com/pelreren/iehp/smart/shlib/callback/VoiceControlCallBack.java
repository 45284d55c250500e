/*
 * Abstract callback for voice control: onSuccess and onError both receive a VoiceResult, onError
 * with a Context too, while onFailure gets a status code and message.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.VoiceResult;

/**
 * @description : 语音控制
 */

public abstract class VoiceControlCallBack {
    public abstract void onSuccess(VoiceResult mResult);

    public abstract void onFailure(int statusCode, String errorMsg);

    public abstract void onError(Context context, VoiceResult errorResult);
}
