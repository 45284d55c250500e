/*
 * Describes a temperature and humidity sensor whose parameters carry a threshold plus a comparison
 * operator. defaultParam seeds both parameters with ">" thresholds. deviceState turns a reported
 * id, value and operator into readable text, writing temperature to the first state slot and
 * humidity to the second.
 */
package com.zenvetra.device.devices.sensor

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import java.util.ArrayList

/**
 * 温湿度
 */
class TemHumSensorDevice : DeviceDesc {
    override fun deviceType(): Int {
        return 770
    }

    override fun defaultParam(
        deviceType: Int, deviceModel: Int,
        manufacturerId: Int, agreementId: Int,
        type: Int,
        linkType: Int,
        flag: String,
        defaultParam: ArrayList<ExtsBean>
    ) {
        // 当前温度
        defaultParam.addParam("01030204020001", 26, ">")
        // 当前湿度
        defaultParam.addParam("01030204050001", 68, ">")
    }

    override fun deviceState(
        id: String, value: Int, operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        when (id) {
            "01030204020001" -> {
                //当前温度
                deviceState.firstState().state = (if (operator == ">") "高于" else "低于") + value + "°C"
            }
            "01030204050001" -> {
                //当前湿度
                deviceState.secondState().state = (if (operator == ">") "高于" else "低于") + value + "%"
            }
        }
    }
}
