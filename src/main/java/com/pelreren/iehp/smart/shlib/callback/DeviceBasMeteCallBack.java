/*
 * Abstract three-hook contract for a DeviceBasMeteBean result. The failure hook alone carries an
 * int code and string instead of the bean.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.DeviceBasMeteBean;

public abstract class DeviceBasMeteCallBack {
    public abstract void onSuccess(DeviceBasMeteBean result);
    public abstract void onFailure(int errorCode, String errorString);
    public abstract void onError(Context context, DeviceBasMeteBean result);
}
