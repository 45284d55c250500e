/*
 * Abstract success, failure and error hooks typed on KkBrandsBean. Failure alone reports a numeric
 * code and string.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.KkBrandsBean;

public abstract class GetBrandListCallBack {
    public abstract void onSuccess(KkBrandsBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, KkBrandsBean result);
}
