/*
 * Describes the temperature and humidity sensor type as two thresholds, defaulting to 26 and 68,
 * both with ">". Each reported value becomes comparison text: the °C one in the first display
 * state and the % one in the second.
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
class ThresholdDeviceDesc : DeviceDesc {

    override fun deviceType(): Int {
        return DeviceType.TEMHUMSENSOR
    }

    override fun defaultParam(deviceType: Int, deviceModel: Int, manufacturerId: Int, agreementId: Int, type: Int, linkType: Int, flag: String, defaultParam: java.util.ArrayList<ExtsBean>) {
        defaultParam.addParam("01030204020001", 26, ">")
        defaultParam.addParam("01030204050001", 68, ">")
    }

    override fun deviceState(id: String, value: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {
        if (id == "01030204020001") {
            // Only ">" yields "高于" and any other operator yields "低于", so 26 with ">" shows
            // "高于26°C"; ids matching neither branch change nothing.
            deviceState.firstState().state = "${if (operator == ">") "高于" else "低于"}${value}°C"
        } else if (id == "01030204050001") {
            // Same rule, with a % unit, in the second slot, so 68 with ">" gives "高于68%".
            deviceState.secondState().state = "${if (operator == ">") "高于" else "低于"}${value}%"
        }
    }

}
