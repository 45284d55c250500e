/*
 * Describes a one-curtain device to the shared DeviceDesc interface: defaultParam seeds a single
 * item id with value 0, deviceType reports DeviceType.ONE_CURTAIN, and deviceState turns incoming
 * values into first-state text.
 */
package app.device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

class CurtainDevice : DeviceDesc {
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
        defaultParam.addParam("04020701020001", 0)
    }

    override fun deviceType(): Int {
        return DeviceType.ONE_CURTAIN
    }

    override fun deviceState(
        id: String,
        itemValue: Int,
        operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        // A HOME source takes priority, so the first state reads 在线 whatever id or value arrives.
        if (type == FromType.HOME) {
            deviceState.firstState().state = "在线"
        } else if (id == "04020701020001") {
            // 0 gives 开, 1 gives 关, and any other value, such as 2, gives 暂停.
            deviceState.firstState().state = if (itemValue == 0) "开" else if (itemValue == 1) "关" else "暂停"
        }
    }
}
