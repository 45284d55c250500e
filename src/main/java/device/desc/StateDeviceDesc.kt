/*
 * Describes the water sensor type to the DeviceDesc framework, with one parameter id that defaults
 * to 1 and whose reported value fills the first display state.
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
class StateDeviceDesc:DeviceDesc{

    override fun deviceType(): Int {
        return DeviceType.WATERSENSOR
    }

    override fun defaultParam(deviceType: Int, deviceModel: Int, manufacturerId: Int, agreementId: Int, type: Int, linkType: Int, flag: String, defaultParam: java.util.ArrayList<ExtsBean>) {
        defaultParam.addParam("02002A002A0001",1)
    }

    override fun deviceState(id: String, value: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {
        if("02002A002A0001" == id){
            // Value 1 gives "告警" and any other value gives "正常"; the operator and source type
            // passed in are not used here.
            deviceState.firstState().state=if(value==1)"告警" else "正常"
        }
    }

}
