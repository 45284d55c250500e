/*
 * Describes the environment sensor (AIRBOX) through three threshold ids, for temperature, humidity
 * and PM2.5. defaultParam seeds each id with a default threshold and the ">" operator. deviceState
 * turns an id, value and operator back into a text label and puts it in the first, second or third
 * state slot, one slot per id.
 */
package device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

/**
 * 环境传感器
 * 目前有 温度、湿度、pm2.5
 */
class EnvironmentSensorDesc : DeviceDesc {
    override fun deviceType(): Int {
        return DeviceType.AIRBOX
    }

    override fun deviceState(id: String, value: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {
        // Each id writes only its own slot, so one call changes at most one slot; unknown ids
        // change nothing.
        when (id) {
            //温度
            "01002D04020001" -> deviceState.firstState().state = "${if(operator == ">") "高于" else "低于"}${value}°C"

            //湿度
            "01002D04050001" -> deviceState.secondState().state = "${if(operator == ">") "高于" else "低于"}${value}%"

            //pm2.5
            "01002D200D0001" -> deviceState.thirdState().state = "${if(operator == ">") "高于" else "低于"}${value}ug/m³"
        }
    }

    override fun defaultParam(deviceType: Int, deviceModel: Int, manufacturerId: Int, agreementId: Int, type: Int, linkType: Int, flag: String, defaultParam: ArrayList<ExtsBean>) {
        // Each default uses ">", so deviceState renders the seeded humidity value 68 as 高于68%.
        defaultParam.addParam("01002D04020001", 26, ">")
        defaultParam.addParam("01002D04050001", 68, ">")
        defaultParam.addParam("01002D200D0001", 300, ">")
    }
}
