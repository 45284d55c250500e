/*
 * Outlet without USB: deviceState reads only the single id that defaultParam seeds with value 1,
 * and writes on/off text to the first slot.
 */
package com.zenvetra.device.devices

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean

/**
 * 不带USB的插座
 */
class OutLetWithoutUsbDevice: DeviceDesc {
    override fun defaultParam(deviceType: Int, deviceModel: Int, manufacturerId: Int,
                              agreementId: Int, type: Int, linkType: Int, flag: String,
                              defaultParam: ArrayList<ExtsBean>) {
        defaultParam.addParam("04005200060001", 1)
    }

    override fun deviceState(id: String, value: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {
        // Other ids are ignored; value 1 gives "插座:开" (outlet on), and every other value gives
        // "插座:关" (off).
        when(id){
            "04005200060001" ->{
                deviceState.firstState().state = (if (value == 1) "插座:开" else "插座:关")
            }
        }
    }

    override fun deviceType(): Int {
        return 0x52
    }

}
