/*
 * Handler for HaierTokenBean results; because it is an abstract class rather than an interface, an
 * implementer cannot also extend another class.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.HaierTokenBean;

public abstract class HaierTokenCallBack {
    public abstract void onSuccess(HaierTokenBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, HaierTokenBean result);

}
