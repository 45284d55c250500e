/*
 * Describes a door magnetic sensor: defaultParam seeds one parameter id, and deviceState maps
 * reports for that id to opened or closed text on the first state.
 */
package com.zenvetra.device.devices.sensor

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean

import java.util.ArrayList

class DoorMagneticSensorDevice : DeviceDesc {
    override fun deviceType(): Int = 0x15//门磁传感器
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
        defaultParam.addParam("02001500150001", 1)
    }
    override fun deviceState(id: String, value: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {
        // A report with another id changes nothing; value 1 shows opened, and every other value
        // shows closed.
        if(id == "02001500150001"){
            deviceState.firstState().setState(if(value == 1) "被打开" else "被关闭")
        }
    }
}
