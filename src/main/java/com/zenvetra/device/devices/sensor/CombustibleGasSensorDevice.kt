/*
 * Describes a combustible gas sensor: defaultParam seeds one parameter id with value 1, and
 * deviceState writes alarm or normal text for reports carrying that id.
 */
package com.zenvetra.device.devices.sensor

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean

import java.util.ArrayList

class CombustibleGasSensorDevice : DeviceDesc {//可燃气体传感器
    override fun deviceType(): Int = 0x2B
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
        defaultParam.addParam("02002B00460001", 1)
    }

    override fun deviceState(id: String, value: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {
        // Only this id updates the first state; value 1 means alarm, and any other value, such as
        // 0 or 2, reads as normal.
        if(id == "02002B00460001"){
            deviceState.firstState().setState(if(value == 1) "告警" else "正常")
        }
    }
}
