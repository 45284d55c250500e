/*
 * Describes the curtain motor: defaultParam seeds a single action entry, and deviceState labels
 * the first state slot from either a position id or that action id, depending on where the state
 * is shown.
 */
package app.device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

/**
 * 窗帘
 */

class CurtainDesc : DeviceDesc {
    override fun deviceType(): Int {
        return DeviceType.CURTAINMOTOR
    }

    override fun deviceState(
        id: String,
        value: Int,
        operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        // HOME shows only the position, for example value 45 gives "45%". Other sources show only
        // the action, so each id is ignored on the other path.
        if (type === FromType.HOME) {
            if (id == "03020300080001") {
                deviceState.firstState().state = "$value%"
            }
        } else {
            if (id == "04020301020001") {
                // Action 0 and 1 get the open and close labels and every other value gets the
                // pause label, so the default 0 reads as open.
                val action = if (value == 0) "开" else if (value == 1) "关" else "暂停"
                deviceState.firstState().state = action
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
        defaultParam.addParam("04020301020001", 0)
    }
}
