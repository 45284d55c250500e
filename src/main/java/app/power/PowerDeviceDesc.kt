/*
 * Describes an infrared device for the DeviceDesc contract. deviceType reports
 * DeviceType.INFRARED, and deviceState writes nothing for any id, state or source. defaultParam
 * appends a single infrared parameter only when manufacturerId is 2 and the model is 5 or -5;
 * every other combination leaves the caller's list as it came.
 */
package app.power

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

class PowerDeviceDesc : DeviceDesc {

    companion object {}

    override fun deviceType(): Int {
        return DeviceType.INFRARED
    }

    /**
     * Writes nothing into deviceState, so nothing this device reports reaches the result.
     */
    override fun deviceState(id: String, state: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {
        //NOP
    }

    override fun defaultParam(deviceType: Int, deviceModel: Int, manufacturerId: Int, agreementId: Int, type: Int, linkType: Int, flag: String, defaultParam: ArrayList<ExtsBean>) {
        when(manufacturerId) {
            2 -> {
                // Math.abs lets 5 and -5 both match. Any other manufacturerId or deviceModel adds
                // nothing, so defaultParam is left unchanged.
                when (Math.abs(deviceModel)) {
                    5 -> {
                        // The three string arguments go to addInfraredParam as given;
                        // manufacturerId 2 is the only branch, so no other manufacturer can reach
                        // this call.
                        defaultParam.addInfraredParam("1", "1", "电源")
                    }
                }
            }
        }
    }
}
