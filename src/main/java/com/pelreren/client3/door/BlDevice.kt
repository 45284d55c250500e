package com.pelreren.client3.door

import com.pelreren.client3.door.model.BlueToothDeviceModel

/**
 *  钥匙，一个钥匙带两个设备
 */
internal data class BlDevice(
    var device1: BlueToothDeviceModel?,
    var device2: BlueToothDeviceModel?
)
