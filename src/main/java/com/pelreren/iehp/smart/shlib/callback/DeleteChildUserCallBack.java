/*
 * Abstract success, failure and error hooks typed on AddChildUserBean, the same bean that
 * GetChildFamilyCallBack uses further down.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.AddChildUserBean;

public abstract class DeleteChildUserCallBack {
    public abstract void onSuccess(AddChildUserBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, AddChildUserBean result);
}
