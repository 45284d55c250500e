/*
 * Holds one scanned candidate's signal strength, MAC and lock family.
 */
package com.pelreren.client3.door.bluetooth.open

data class MaybeDoorDeviceInfo(
    //设备信号强度
    var rssi: Int,
    //设备mac
    val deviceMac: String,
    //是否是门锁
    val type: DoorDeviceType,
)
