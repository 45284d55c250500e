/*
 * Contract that each door-opening strategy meets: set up with onInit, recognise a device from its
 * advertisement bytes, open it, and release its resources in onDestroy.
 */
package com.pelreren.client3.door.bluetooth.open.strategy

import android.bluetooth.BluetoothDevice

import com.pelreren.client3.door.bluetooth.open.DoorDeviceType
import com.pelreren.client3.door.model.BlueToothDeviceModel

internal interface OpenDoorStrategy {
    fun onInit()

    fun onDestroy()

    fun isThisType(deviceMac: String, scanRecord: ByteArray): Boolean

    val doorDeviceType: DoorDeviceType

    fun openDoor(device: BluetoothDevice, blueToothDeviceModel: BlueToothDeviceModel, rssiInfo: Int)
}
