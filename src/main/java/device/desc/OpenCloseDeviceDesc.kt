/*
 * Describes a door magnetic sensor: defaultParam registers one parameter with value 1, and
 * deviceState converts reports for that id into an opened or closed label on the first state
 * entry.
 */
package device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

class OpenCloseDeviceDesc : DeviceDesc {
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
        defaultParam.addParam("02001500150001", 1)
    }

    override fun deviceState(id: String, state: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {
        if (id == "02001500150001") {
            // State 1 shows opened (被打开); 0 or any other value shows closed (被关闭), so an unknown
            // code reads as closed.
            deviceState.firstState().state = if (state == 1){
                "被打开"
            }else{
                "被关闭"
            }
        }
    }

    override fun deviceType(): Int {
        return DeviceType.DOORMAGNETICSENSOR
    }

}
