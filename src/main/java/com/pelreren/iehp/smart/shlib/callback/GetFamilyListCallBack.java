/*
 * Interface form of hooks typed on HomePageFamilyListBean. Implementers must provide success,
 * failure and error, since none has a default body.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.HomePageFamilyListBean;

public interface GetFamilyListCallBack {
    void onSuccess(HomePageFamilyListBean result);
    void onFailure(int errorCode, String errorString);
    void onError(Context context, HomePageFamilyListBean result);
}
