/*
 * Describes a device reported as DeviceType.FLOORHEATING with a switch item and a temperature
 * item, seeded with 10 and 20 under ids chosen by the flag. deviceState recognises both id sets.
 */
package app.device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

class TemperatureDevice : DeviceDesc {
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
        // Any flag other than this exact string takes the else ids.
        if (flag == "GSH_FLAG_SMART_MIRROR") {
            defaultParam.addParam("040364000A0003", 10)
            defaultParam.addParam("03036400110001", 20)
        } else {
            defaultParam.addParam("04020600060001", 10)
            defaultParam.addParam("03020600110001", 20)
        }
    }

    override fun deviceType(): Int {
        return DeviceType.FLOORHEATING
    }

    override fun deviceState(
        id: String,
        itemValue: Int,
        operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        when (id) {
            "04020600060001", "040364000A0003" -> {
                // Only 10, the seeded switch value, reads 开; every other value reads 关.
                deviceState.firstState().state = if (itemValue == 10) "开" else "关"
            }
            "03020600110001", "03036400110001" -> {
                // The value is formatted first, so 20 becomes "20℃". getValue then receives that
                // text with the operator and source type, and its result becomes the second state.
                deviceState.secondState().state = getValue("${itemValue}℃", operator, type)
            }
        }
    }
}
