/*
 * Interface declaring success, failure and error hooks for OfflineFamilyRoomsBean. Implementers
 * supply all three because none has a default body.
 */
package com.pelreren.iehp.smart.shlib.callback;

import android.content.Context;

import com.pelreren.iehp.smart.shlib.bean.OfflineFamilyRoomsBean;

public interface GetAllDeviceInfoCallBack {
    void onSuccess(OfflineFamilyRoomsBean result);
    void onFailure(int errorCode, String errorString);
    void onError(Context context, OfflineFamilyRoomsBean result);
}
