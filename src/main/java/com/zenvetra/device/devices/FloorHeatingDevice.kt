/*
 * Describes device type 518: defaultParam seeds one of two id/value pairs, chosen by flag, and
 * deviceState turns reported id/value pairs into text in a two-slot result. Because deviceState
 * accepts ids from both pairs, either set of defaults reads back. In both sets the default of 10
 * shows as "开" and the default of 20 as a temperature.
 */
package com.zenvetra.device.devices

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean

import java.util.ArrayList

/**
 * 地暖
 */
class FloorHeatingDevice : DeviceDesc {
    override fun deviceType(): Int {
        return 518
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
        // Only an exact, case-sensitive match picks the mirror ids; every other flag gets the else
        // pair.
        if (flag == "GSH_FLAG_SMART_MIRROR") {
            defaultParam.addParam("03036400110001", 20)
            defaultParam.addParam("040364000A0003", 10)
        } else {
            defaultParam.addParam("04020600060001", 10)
            defaultParam.addParam("03020600110001", 20)
        }
    }

    override fun deviceState(
        id: String, value: Int, operator: String, type: FromType, deviceState: DeviceStateResult
    ) {
        // Ids not listed leave deviceState unchanged.
        when (id) {
            "04020600060001" -> {
                deviceState.firstState().setState(
                    if (value == 10) "开" else "关"
                )
            }
            "03020600110001", "03036400110001" -> {
                // Example: value 26 becomes "26℃" before getValue, which also receives operator
                // and type.
                deviceState.secondState().setState(
                    getValue(value.toString() + "℃", operator, type)
                )
            }
            "040364000A0003" -> {
                // This is the same rule as the first branch, for the mirror id: 10 shows "开" and
                // anything else "关".
                deviceState.firstState().setState(
                    if (value == 10) "开" else "关"
                )
            }
        }
    }

}
