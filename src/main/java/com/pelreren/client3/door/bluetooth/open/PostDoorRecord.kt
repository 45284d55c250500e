/*
 * Suspends while posting the given params to DoorConfig.VISITOR_BLUETOOTH_ADD_URL, so it must run
 * in a coroutine.
 */
package com.pelreren.client3.door.bluetooth.open

import com.pelreren.base.extensions.httpPostLess
import com.pelreren.client3.door.model.DoorConfig

/**
 * 上报蓝牙门禁开锁记录
 */
suspend inline fun BlueToothDoorQuickOpenActivity.postDoorRecord(params: HashMap<String, Any>) {
    httpPostLess(DoorConfig.VISITOR_BLUETOOTH_ADD_URL, params)
}
