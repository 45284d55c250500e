/*
 * Describes a dimmable light. defaultParam adds one switch entry with value 1, and deviceState
 * routes each of three ids to its own display slot: a switch label, a value with a k suffix, and a
 * percentage.
 */
package com.zenvetra.device.devices

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean

/**
 * 调光灯
 */
class DimmerDevice : DeviceDesc {
    override fun defaultParam(
        deviceType: Int,
        deviceModel: Int,
        manufacturerId: Int,
        agreementId: Int,
        type: Int,
        linkType: Int,
        flag: String,
        defaultParam: ArrayList<ExtsBean>
    ) {
        addParam(defaultParam, "04010100060001", 1)

    }

    override fun deviceState(
        id: String,
        value: Int,
        operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        // Only 1 reads as 开. For example, 3000 on the second id shows "3000k", and unknown ids
        // change nothing.
        when (id) {
            "04010100060001" -> firstState(deviceState).setState(if (value == 1) "开" else "关")
            "03010103010001" -> secondState(deviceState).setState("${value}k")
            "03010100020001" -> thirdState(deviceState).setState("${value}%")
        }
    }

    override fun deviceType(): Int = 0x101

}
