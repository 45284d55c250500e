/*
 * Describes the bidirectional infrared curtain type. defaultParam seeds id 02003000F10001 with 1.
 * deviceState always overwrites the first state slot: updates from FromType.CONDITION get a
 * direction label chosen by id, and updates from any other source get a fixed guarding label.
 */
package device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

class GuardDoorDeviceDesc : DeviceDesc {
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
        defaultParam.addParam("02003000F10001", 1)
    }

    override fun deviceType(): Int {
        return DeviceType.BIDIRECTIONAL_INFRARED_CURTAIN
    }

    override fun deviceState(
        id: String,
        state: Int,
        operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        // The state value is never read. Under CONDITION, only 02003000F30001 gets the
        // inside-to-outside label; any other id, including the seeded one, gets outside-to-inside.
        val stateStr = if (type == FromType.CONDITION) {
            when (id) {
                "02003000F30001" -> "由内向外"
                else -> "由外向内"
            }
        } else {
            "看护中"
        }
        // This write happens on every call, so it replaces whatever the first slot held.
        deviceState.firstState().state = stateStr
    }
}
