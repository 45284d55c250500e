/*
 * Outlet with USB: defaultParam seeds two attribute ids with value 1, and deviceState turns
 * reports on those ids into on/off text in the first and second state slots.
 */
package com.zenvetra.device.devices

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean

/**
 * 带USB的插座
 */
class OutLetDevice: DeviceDesc {
    override fun defaultParam(deviceType: Int, deviceModel: Int, manufacturerId: Int,
                              agreementId: Int, type: Int, linkType: Int, flag: String,
                              defaultParam: ArrayList<ExtsBean>) {
        defaultParam.addParam("04005100060001", 1)
        defaultParam.addParam("04005100060002", 1)
    }

    override fun deviceState(id: String, value: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {
        // Other ids leave deviceState unchanged; only value 1 shows on, so value 2 on the USB id
        // gives "USB:关" (off).
        when(id){
            "04005100060001" ->{
                deviceState.firstState().state = (if (value == 1) "插座:开" else "插座:关")
            }

            "04005100060002" ->{
                deviceState.secondState().state = (if (value == 1) "USB:开" else "USB:关")
            }
        }
    }

    override fun deviceType(): Int {
        return 0x51
    }

}
