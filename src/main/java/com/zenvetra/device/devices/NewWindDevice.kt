/*
 * Describes device type 7 with a power slot and a fan-level slot in the state result. defaultParam
 * picks the mirror id pair or the standard pair by flag. deviceState accepts the ids of both pairs
 * and maps each onto the same two slots.
 */
package com.zenvetra.device.devices

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean

import java.util.ArrayList

/**
 * 新风
 */

class NewWindDevice : DeviceDesc {
    override fun deviceType(): Int {
        return 7
    }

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
        if (flag == "GSH_FLAG_SMART_MIRROR") {
            defaultParam.addParam("040364000B0001", 1)
            defaultParam.addParam("040364000A0002", 10)
        } else {
            defaultParam.addParam("040007000B0002", 4)
            defaultParam.addParam("040007000B0001", 1)
        }
    }

    override fun deviceState(
        id: String, value: Int, operator: String, type: FromType, deviceState: DeviceStateResult
    ) {
        when (id) {
            "040007000B0002", "040364000A0002" -> {
                // Both power ids accept either on-value: 4, the standard default, or 10, the
                // mirror default. So 10 on the standard id also shows "开", and every other value
                // shows "关".
                deviceState.firstState().setState(
                    if (value == 4 || value == 10) "开" else "关"
                )
            }
            "040007000B0001", "040364000B0001" -> {
                deviceState.secondState().setState(
                    when (value) {
                        1 -> "低风"
                        2 -> "中风"
                        else -> "高风"
                    }
                )
            }
        }
    }

}
