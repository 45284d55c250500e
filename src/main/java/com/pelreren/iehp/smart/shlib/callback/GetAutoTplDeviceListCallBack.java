/*
 * Abstract hooks typed on AutoTplDeviceListBean. Unlike most sibling callbacks, the third hook is
 * named onGetErrorCode rather than onError, though it still takes a Context and the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.AutoTplDeviceListBean;

public abstract class GetAutoTplDeviceListCallBack {
    public abstract void onSuccess(AutoTplDeviceListBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onGetErrorCode(Context context, AutoTplDeviceListBean result);
}
