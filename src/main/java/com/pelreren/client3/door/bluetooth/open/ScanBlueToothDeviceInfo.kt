/*
 * Holds one scanned door device: the Android device, its signal strength, its configured model and
 * an optional liFangKey.
 */
package com.pelreren.client3.door.bluetooth.open

import android.bluetooth.BluetoothDevice
import com.pelreren.client3.door.model.BlueToothDeviceModel

data class ScanBlueToothDeviceInfo(
    /**
     * 设备信号
     */
    var rssiInfo: Int,
    /**
     * 设备
     */
    val device: BluetoothDevice,
    /**
     * 设备信息
     */
    val blueToothDeviceModel: BlueToothDeviceModel, var liFangKey: String? = null
)
