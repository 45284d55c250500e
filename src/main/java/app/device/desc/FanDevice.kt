/*
 * Describes a fan device reported as DeviceType.NEWWIND with a switch item feeding the first state
 * and a speed item feeding the second. The flag picks which id pair is seeded, while deviceState
 * accepts both pairs.
 */
package app.device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

class FanDevice : DeviceDesc {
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
        // Only this exact flag string selects the first id pair; any other flag, empty included,
        // seeds the second pair with 4 and 1.
        if (flag == "GSH_FLAG_SMART_MIRROR") {
            defaultParam.addParam("040364000A0002", 10)
            defaultParam.addParam("040364000B0001", 1)
        } else {
            defaultParam.addParam("040007000B0002", 4)
            defaultParam.addParam("040007000B0001", 1)
        }
    }

    override fun deviceType(): Int {
        return DeviceType.NEWWIND
    }

    override fun deviceState(
        id: String,
        itemValue: Int,
        operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        when (id) {
            "040364000A0002", "040007000B0002" -> {
                // Both seeded switch values, 4 and 10, read as 开 for either id.
                deviceState.firstState().state = if (itemValue == 4 || itemValue == 10) "开" else "关"
            }
            "040364000B0001", "040007000B0001" -> {
                // 1 is 低风, 2 is 中风, and every other value, such as 0 or 3, is 高风.
                deviceState.secondState().state = if (itemValue == 1) {
                    "低风"
                } else if (itemValue == 2) {
                    "中风"
                } else {
                    "高风"
                }
            }
        }
    }
}
