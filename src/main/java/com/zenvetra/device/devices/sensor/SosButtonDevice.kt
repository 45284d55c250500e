/*
 * Describes an SOS button in the same shape as the other binary sensors: a fixed type code, one
 * default parameter seeded with 1, and a state mapping that writes alarm text for 1 and normal
 * text otherwise.
 */
package com.zenvetra.device.devices.sensor

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import java.util.ArrayList

/**
 * SOS按钮
 */
class SosButtonDevice : DeviceDesc {
    override fun deviceType(): Int {
        return 277
    }

    override fun defaultParam(
        deviceType: Int, deviceModel: Int,
        manufacturerId: Int, agreementId: Int,
        type: Int,
        linkType: Int,
        flag: String,
        defaultParam: ArrayList<ExtsBean>
    ) {
        defaultParam.addParam("02011500410001",1)
    }

    override fun deviceState(
        id: String, value: Int, operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        // Unmatched ids fall through without effect, so the result keeps whatever first-state text
        // it already held.
        when (id) {
            "02011500410001"->{
                //sos
                deviceState.firstState().state = if (value == 1) "告警" else "正常"
            }
        }
    }
}
