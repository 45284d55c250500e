/*
 * Describes an air conditioner for the DeviceDesc framework. defaultParam adds starting values for
 * power, mode, fan speed and temperature to the caller's list. deviceState maps one reported id
 * and value onto the four display slots of a DeviceStateResult. There are two id families:
 * defaultParam picks one by flag, and deviceState accepts both.
 */
package com.zenvetra.device.devices

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.activity.home.DeviceExtAttribute
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean

class AirConditionDevice : DeviceDesc {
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
        // Only this exact flag selects the second id family; any other flag, even an empty one,
        // uses the first family.
        if (flag == "GSH_FLAG_SMART_MIRROR") {
            addParam(defaultParam, "04036400050002", 10)
            addParam(defaultParam, "04036400050001", 3)
            // In this family, the fan-speed default is added only for execute links or scene
            // types.
            if (linkType == DeviceExtAttribute.EXECUTE) {
                addParam(defaultParam, "03036400070001", 26)
                addParam(defaultParam, "04036400090001", 1)
            } else {
                if (type == DeviceExtAttribute.SCENE) {
                    addParam(defaultParam, "03036400070001", 26)
                    addParam(defaultParam, "04036400090001", 1)
                } else {
                    // For a non-execute, non-scene link, the temperature default gets the extra
                    // ">" argument and no fan-speed entry is added.
                    addParam(defaultParam, "03036400070001", 26, ">")
                }
            }
        } else {
            addParam(defaultParam, "04030000050002", 10)
            addParam(defaultParam, "04030000050001", 3)
            addParam(defaultParam, "04030000090001", 1)
            // Fan speed was already added above, so only the temperature entry depends on link and
            // type here.
            if (linkType == DeviceExtAttribute.EXECUTE) {
                addParam(defaultParam, "03030000070001", 26)
            } else {
                if (type == DeviceExtAttribute.SCENE) {
                    addParam(defaultParam, "03030000070001", 26)
                } else {
                    addParam(defaultParam, "03030000070001", 26, ">")
                }
            }
        }
    }

    override fun deviceState(
        id: String,
        value: Int,
        operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        // An id that matches no branch leaves deviceState unchanged.
        when (id) {
            "04030000050001", "04036400050001" -> {
                // A mode value other than 3, 4, 8 or 7 blanks the fourth slot instead of keeping
                // an older label.
                fourthState(deviceState).state = when (value) {
                    3 -> "制冷"
                    4 -> "制热"
                    8 -> "除湿"
                    7 -> "送风"
                    else -> ""
                }
            }
            "04030000050002", "04036400050002" -> {
                // Only exactly 10 reads as 开, so 0 and 11 both show 关.
                firstState(deviceState).state = if (value == 10) "开" else "关"
            }
            "04030000090001", "04036400090001" -> {
                thirdState(deviceState).state = when (value) {
                    1 -> "低风"
                    2 -> "中风"
                    3 -> "高风"
                    else -> ""
                }
            }
            "03030000070001", "03036400070001" -> {
                // A zero or negative value falls back to 26, so -1 becomes "26℃" before getValue
                // combines it with operator and type.
                secondState(deviceState).state = getValue("${if (value <= 0) 26 else value}℃", operator, type)

            }
        }
    }

    override fun deviceType(): Int = 0x300

}
