/*
 * Describes a device reporting as DeviceType.INFRAREDSENSOR with one alarm reading. defaultParam
 * seeds a single parameter id with value 1, and deviceState shows reports for that same id as an
 * alarm or normal label on the first state slot.
 */
package device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType
import java.util.ArrayList

class AlarmDevice263Desc : DeviceDesc {

    override fun deviceType(): Int {
        // INFRAREDSENSOR is 263 (0x107), the number in the class name.
        return DeviceType.INFRAREDSENSOR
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
        defaultParam.addParam("02010704060001", 1)
    }

    override fun deviceState(
        id: String,
        value: Int,
        operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        // Every other id is ignored, and operator and type are never read. Only value 1 shows "告警"
        // (alarm), so 0, 2 or any other value shows "正常" (normal).
        if ("02010704060001" == id) {
            deviceState.firstState().setState(run { if (value == 1) "告警" else "正常" })
        }
    }
}
