/*
 * Describes the SOS button type to the DeviceDesc framework, giving one parameter id a default of
 * 1 and turning that id's reported value into the first display state.
 */
package device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

/**
 * 属性设置及状态显示
 */
class AlarmDeviceDesc : DeviceDesc {

    override fun deviceType(): Int {
        return DeviceType.SOSBUTTON
    }

    override fun defaultParam(deviceType: Int, deviceModel: Int, manufacturerId: Int, agreementId: Int, type: Int, linkType: Int, flag: String, defaultParam: java.util.ArrayList<ExtsBean>) {
        defaultParam.addParam("02011500410001", 1)
    }

    override fun deviceState(id: String, value: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {
        if (id == "02011500410001") {
            // Only value 1 reads as "告警"; 0 or any other value reads as "正常", and any other id
            // leaves deviceState unchanged.
            deviceState.firstState().state = if (value == 1) "告警" else "正常"
        }
    }

}
