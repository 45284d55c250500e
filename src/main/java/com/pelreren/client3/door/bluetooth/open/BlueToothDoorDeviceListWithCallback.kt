/*
 * Requests the Bluetooth device list and passes the result to success and failure handlers built
 * from the given callback.
 */
package com.pelreren.client3.door.bluetooth.open

import com.pelreren.base.extensions.obs
import com.pelreren.client3.door.bluetooth.open.BlueToothDoorDeviceListActivity.GetBlueToothDeviceListCallBack

suspend fun BlueToothDoorDeviceListActivity.Companion.getBlueToothDeviceListWithCallbackBody(callback: GetBlueToothDeviceListCallBack) {
    val result = getBlueToothDeviceList()
    result obs ob@{
        onSuccess(onSuccessHandler(callback))
        onFailed(onFailedHandler(callback))
    }
}
