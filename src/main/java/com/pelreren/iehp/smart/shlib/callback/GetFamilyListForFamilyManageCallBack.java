/*
 * Abstract hooks typed on HomePageFamilyListBean. The signatures match the GetFamilyListCallBack
 * interface, but this is a class, so implementers must extend it instead.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.HomePageFamilyListBean;

public abstract class GetFamilyListForFamilyManageCallBack {
    public abstract void onSuccess(HomePageFamilyListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, HomePageFamilyListBean result);
}
