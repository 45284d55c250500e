/*
 * Describes the acousto-optic alarm type. defaultParam seeds id 0404B100F20001 with value 1, and
 * deviceState maps a reported state for that same id to a label in the first state slot.
 */
package device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

class AlarmLightDeviceDesc : DeviceDesc {

    override fun deviceType(): Int {
        return DeviceType.ACOUSTO_OPTIC_ALARM
    }

    override fun deviceState(
        id: String,
        state: Int,
        operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        // Only this id is handled, and only when the source is not FromType.HOME; for HOME or any
        // other id the result stays untouched.
        if (id == "0404B100F20001" && type != FromType.HOME) {
            deviceState.firstState().state = when (state) {
                // State 1 picks the ringing-and-light label; 0, negatives and any other value fall
                // to the else label.
                1 -> "响铃 + 发光"
                else -> "正常"
            }

        }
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
        defaultParam.addParam("0404B100F20001", 1)
    }
}
