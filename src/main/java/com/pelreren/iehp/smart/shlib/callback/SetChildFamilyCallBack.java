/*
 * Callback carrying an AddChildUserBean, the type UpdateChildFamilyCallBack also uses, to
 * onSuccess and onError; onFailure gets a code and text.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.AddChildUserBean;

public abstract class SetChildFamilyCallBack {
    public abstract void onSuccess(AddChildUserBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, AddChildUserBean result);

}
