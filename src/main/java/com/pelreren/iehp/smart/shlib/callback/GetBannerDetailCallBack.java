/*
 * Abstract hooks typed on BannerDetail. Success and error receive that object, error along with a
 * Context, and failure gets a code and message.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.BannerDetail;

public abstract class GetBannerDetailCallBack {
    public abstract void onSuccess(BannerDetail result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, BannerDetail result);
}
