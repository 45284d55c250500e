/*
 * Interface form of the result hooks for BiolandDataBean, so an implementer may still extend
 * another class while providing all three methods.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.BiolandDataBean;

public interface BiolandDataBack {
    void onSuccess(BiolandDataBean result);
    void onFailure(int errorCode, String errorString);
    void onError(Context context, BiolandDataBean result);
}
