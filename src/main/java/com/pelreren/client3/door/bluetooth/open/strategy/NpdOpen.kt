/*
 * Opens doors through the LopeAPI SDK. onInit creates and initialises the SDK and registers a
 * listener, so it must run before openDoor. Only the listener's onOpenSuccess and onOpenFailed
 * reach successCb and failedCb; every other event is ignored. onDestroy stops scanning and swaps
 * in the application's listener.
 */
package com.pelreren.client3.door.bluetooth.open.strategy

import android.bluetooth.BluetoothDevice

import com.clj.fastble.BleManager
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.tryBugly
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.door.bluetooth.open.DoorDeviceType
import com.pelreren.client3.door.bluetooth.open.ReportType
import com.pelreren.client3.door.model.BlueToothDeviceModel
import com.lope.smartlife.frame.model.Access
import com.lope.smartlife.frame.model.Lock
import com.lope.smartlife.sdk.ILopeStateListener
import com.lope.smartlife.sdk.LopeAPI

internal class NpdOpen(
    act: BaseCoroutineActivity,
    bleManager: BleManager,
    failedCb: (DoorDeviceType?, ReportType, Int) -> Unit,
    successCb: () -> Unit
) : OpenStrategy(act, bleManager, failedCb, successCb) {

    /**
     * Runs create before any get() call. The listener set here is the only path from the SDK's
     * open result to successCb and failedCb.
     */
    override fun onInit() {
        LopeAPI.create(act.application, true)
        LopeAPI.get().init("YOUR_LOPE_APP_KEY")
        LopeAPI.get().setListener(object : ILopeStateListener {
            override fun onScanning() {
            }

            override fun onScanFail(i: Int) {
            }

            override fun onScanDetectedImmediately(lock: Lock) {
            }

            override fun onSetLockSetSuccess() {
            }

            override fun onSetLockSetFail() {
            }

            override fun onOpenFailed(i: Int) {
                // The SDK's integer code is forwarded unchanged as the error code.
                failedCb(
                    DoorDeviceType.NPD,
                    ReportType.ERROR_SDK_OPEN_FAILED,
                    i
                )
            }

            override fun onScanDetectedTogether(list: List<Lock>) {
            }

            override fun onTagAccessNotify(list: List<Access>) {
            }

            override fun onConnected() {
            }

            override fun onDisconnected() {
            }

            override fun onOpenSuccess() {
                successCb()
            }

            override fun onInitSuccess() {
            }

            override fun onInitFail() {
            }
        })
    }

    override fun onDestroy() {
        //停止扫描
        tryBugly {
            LopeAPI.get().stopScan()
            LopeAPI.get().setListener(SelletorApplication.workLessListener)
        }
    }

    override val doorDeviceType: DoorDeviceType = DoorDeviceType.NPD

    /**
     * deviceMac is ignored; the result is true only when parseAdvertisementData returns a non-null
     * value for the raw scan record.
     */
    override fun isThisType(deviceMac: String, scanRecord: ByteArray): Boolean {
        var isNpd = false
        tryBugly {
            val advertisementData = LopeAPI.get().parseAdvertisementData(
                scanRecord
            )
            if (advertisementData != null) {
                isNpd = true
            }
        }
        return isNpd
    }

    override fun openDoor(
        device: BluetoothDevice,
        blueToothDeviceModel: BlueToothDeviceModel,
        rssiInfo: Int
    ) {
        val key = blueToothDeviceModel.secretKey
        if (key.isNullOrEmpty()) {
            failedCb(doorDeviceType, ReportType.ERROR_OPEN_KEY_EMPTY, -1008611)
            return
        }
        // A missing or non-numeric version falls back to 32, so "16" passes 16 and "v2" passes 32.
        LopeAPI.get().openLock(
            device.address,
            blueToothDeviceModel.secretKey,
            blueToothDeviceModel.version?.toIntOrNull() ?: 32
        )
    }
}
