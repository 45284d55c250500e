/*
 * Describes device type 0, a one-switch panel with a single id. A value of 1 reads as on, and the
 * wording depends on the report source. The class is open, so other device classes can extend it
 * and reuse this mapping.
 */
package com.zenvetra.device.devices

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean

import java.util.ArrayList

/**
 * 一路开关面板
 */

open class OneSwitchPanelDevice : DeviceDesc {


    override fun deviceType(): Int {
        return 0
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
        // The default value 1 is the one that deviceState shows as on.
        defaultParam.addParam("04000000060001", 1)
    }

    override fun deviceState(
        id: String,
        value: Int,
        operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {

        when (id) {
            "04000000060001" -> {
                // HOME gets plain "开"/"关", and other sources get the "一路"-prefixed text. Any value
                // other than 1 reads as off.
                deviceState.firstState().setState(
                    if (type == FromType.HOME) {
                        if (value == 1) "开" else "关"
                    } else {
                        if (value == 1) "一路开" else "一路关"
                    }
                )
            }
        }

    }

    /**
     * This returns true for every source type and ignores the argument.
     */
    override fun showMoreInfoWhenDeviceClose(type: FromType): Boolean {
        return true
    }

}
