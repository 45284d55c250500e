/*
 * Describes a smoke sensor to the device framework with a fixed type code, one default alarm
 * parameter registered with value 1, and a mapping from that parameter's reported value to alarm
 * or normal text in the first state slot.
 */
package com.zenvetra.device.devices.sensor

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import java.util.ArrayList

/**
 * 烟感器
 */
class SmokeSensorDevice : DeviceDesc {
    override fun deviceType(): Int {
        return 40
    }

    override fun defaultParam(
        deviceType: Int, deviceModel: Int,
        manufacturerId: Int, agreementId: Int,
        type: Int,
        linkType: Int,
        flag:String,
        defaultParam: ArrayList<ExtsBean>
    ) {
        // 烟感
        defaultParam.addParam("02002800280001",1)
    }

    override fun deviceState(
        id: String, value: Int, operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        // Only this one id is handled, so any other id leaves the state unchanged; any value
        // except 1, such as 0 or 2, reads as normal.
        when (id) {
            "02002800280001"->{
                //烟感
                deviceState.firstState().state = if (value == 1) "告警" else "正常"
            }
        }
    }

}
