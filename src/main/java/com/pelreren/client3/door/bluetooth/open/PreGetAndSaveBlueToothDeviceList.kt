/*
 * Prefetches the device list only when the application holds user info and saves it locally. A
 * null result is saved as an empty list, and failures are ignored.
 */
package com.pelreren.client3.door.bluetooth.open

import com.pelreren.base.extensions.obs
import com.pelreren.client3.SelletorApplication

/**
 * 预先请求一次蓝牙设备列表,并保存到本地
 */
suspend fun BlueToothDoorDeviceListActivity.Companion.preGetAndSaveBlueToothDeviceList() {
    if (SelletorApplication.Instance().userInfo != null) {
        getBlueToothDeviceList() obs {
            onSuccess { result ->
                val deviceList = result.result
                saveBlueToothDeviceList(deviceList ?: arrayListOf())//保存到本地
            }
        }
    }
}
