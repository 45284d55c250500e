/*
 * Decides whether a failed door open is retried or reported as final.
 */
package com.pelreren.client3.door.bluetooth.open

fun BlueToothDoorQuickOpenActivity.handleOpenDoorFailed(failedType: ReportType, code: Int) {
    reTryTimes++
    
    if (!failedType.retry || curOpenDeviceMode == null || curOpenDevice == null || reTryTimes >= 3) {
        dealFailed(failedType, code)
        return
    }
    
    // Supplier types "1" and "2" retry directly; every other type disconnects first.
    when (curOpenDeviceMode!!.supplierType) {
        "1", "2" -> doOpenDoor()
        else -> {
            disconnectDevice()
            doOpenDoor()
        }
    }
}
