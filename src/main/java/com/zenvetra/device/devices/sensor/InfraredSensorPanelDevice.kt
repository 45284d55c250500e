/*
 * Describes device type 49 through DeviceDesc: one parameter id is seeded with value 1 by
 * defaultParam, and deviceState maps reports for that id onto the first state slot as an alarm or
 * normal label.
 */
package com.zenvetra.device.devices.sensor

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean

import java.util.ArrayList

class InfraredSensorPanelDevice : DeviceDesc {
    override fun deviceType(): Int {
        return 49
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
        defaultParam.addParam("02003100F30001", 1)
    }

    override fun deviceState(
        id: String,
        value: Int,
        operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        when (id) {
            "02003100F30001" -> {
                // A value of 1 sets 告警 (alarm); every other value, such as 0 or 2, sets 正常
                // (normal).
                deviceState.firstState().state = if (value == 1) "告警" else "正常"
            }
        }
    }
}
