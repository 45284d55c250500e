/*
 * Describes a device reported as DeviceType.DIMMER that seeds one switch item with 1 and maps
 * three item ids onto three state slots: switch text, a value with a k suffix, and a percentage.
 * Unlisted ids leave the state unchanged, and operator and type are ignored.
 */
package app.device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

class SensorDevice : DeviceDesc {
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
        defaultParam.addParam("04010100060001", 1)
    }

    override fun deviceType(): Int {
        return DeviceType.DIMMER
    }

    override fun deviceState(
        id: String,
        itemValue: Int,
        operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        when (id) {
            "04010100060001" -> {
                // Only 1 reads 开; 0 and every other value read 关.
                deviceState.firstState().state = if (itemValue == 1) "开" else "关"
            }
            "03010103010001" -> {
                // The raw value is shown unscaled, so 3000 becomes 3000k.
                deviceState.secondState().state = "${itemValue}k"
            }
            "03010100020001" -> {
                deviceState.thirdState().state = "${itemValue}%"
            }
        }
    }
}
