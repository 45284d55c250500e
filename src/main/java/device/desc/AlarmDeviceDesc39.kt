/*
 * Maps one alarm parameter to a display label for a CO gas sensor: defaultParam registers the
 * parameter with value 1, and deviceState translates later reports for that same id.
 */
package device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

class AlarmDeviceDesc39 : DeviceDesc {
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
        defaultParam.addParam("020027004A0001", 1)
    }

    override fun deviceState(id: String, state: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {
        if (id == "020027004A0001") {
            // Only state 1 yields the alarm label (告警); 0, 2 or any other value falls through to
            // normal (正常).
            deviceState.firstState().state = if (state == 1){
                "告警"
            }else{
                "正常"
            }
        }
    }

    override fun deviceType(): Int {
        return DeviceType.CO_GAS_SENSOR
    }
}
