/*
 * Passes each scanned BLE device to the activity for matching, reaching the activity only through
 * a weak reference.
 */
package com.pelreren.client3.door.bluetooth.open

import com.clj.fastble.data.BleDevice
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class QuickOpenBleScanCallback(
    activity: BlueToothDoorQuickOpenActivity,
    reference: WeakReference<BlueToothDoorQuickOpenActivity>
) :
    WeakActivityScanCallBack<BlueToothDoorQuickOpenActivity>(reference) {
    override fun onScanFinished(scanResultList: MutableList<BleDevice>) {
    }

    override fun onScanStarted(success: Boolean) {
    }

    override fun onScanning(bleDevice: BleDevice) {
        // If the activity is no longer reachable, the scan result is dropped.
        weakActivity.get()?.let {
            it.launch {
                bleDevice.apply {
                    // Once opening has succeeded, failed or is in progress, later scan results are
                    // ignored.
                    if (it.openDoorSuc || it.openDoorFailed || it.doorOpening) {
                        return@launch
                    }
                    it.tryMatchDevice(rssi, device, scanRecord)
                }
            }
        }
    }
}
