/*
 * Receives a HouseListResult on success, an int error code with a message on failure, or an
 * Android Context together with the result on error.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.HouseListResult;

public abstract class HouseListCallback {
    public abstract void onSuccess(HouseListResult result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, HouseListResult result);
}
