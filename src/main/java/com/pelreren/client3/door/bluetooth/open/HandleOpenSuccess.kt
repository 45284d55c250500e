/*
 * Reports success, updates the dialog, then disconnects the device, in that order.
 */
package com.pelreren.client3.door.bluetooth.open

fun BlueToothDoorQuickOpenActivity.handleOpenSuccess() {
    reportOpenDoorRecord(ReportType.SUCCESS)
    openDoorDialog.successFunction()
    disconnectDevice()
}
