/*
 * Describes a curtain motor. defaultParam always adds one entry with value 0, and deviceState
 * fills only the first display slot, reading a different id depending on where the state is shown.
 */
package com.zenvetra.device.devices

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean

/**
 * 窗帘电机
 */
class CurtainMotorDevice : DeviceDesc {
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
        addParam(defaultParam, "04020301020001", 0)
    }

    override fun deviceState(
        id: String,
        value: Int,
        operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        // The HOME view shows only 03020300080001 as a percentage, so 40 becomes "40%"; other
        // views read only 04020301020001.
        if (type == FromType.HOME) {
            if (id == "03020300080001") {
                firstState(deviceState).setState("${value}%")
            }
        } else {
            if (id == "04020301020001") {
                // 0 shows 开, 1 shows 关, and any other value shows 暂停.
                firstState(deviceState).state = when (value) {
                    0 -> "开"
                    1 -> "关"
                    else -> "暂停"
                }
            }
        }
    }

    override fun deviceType(): Int = 0x203

}
