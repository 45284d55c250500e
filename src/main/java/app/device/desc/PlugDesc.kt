/*
 * Describes an outlet with a single socket channel. defaultParam seeds the channel's datapoint
 * with 1, and deviceState maps reports on that same id to a socket on/off label in the first state
 * slot.
 */
package app.device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

class PlugDesc : DeviceDesc {

    override fun deviceType(): Int {
        return DeviceType.OUTLET_NO_USB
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
        defaultParam.addParam("04005200060001", 1)
    }


    override fun deviceState(
        id: String,
        dpState: Int,
        operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        when (id) {
            "04005200060001" -> {
                // Any dpState other than 1, including 0 or unexpected values, yields the off
                // label, and the label is the same for every FromType.
                deviceState.firstState().state = if (dpState == 1) "插座:开" else "插座:关"
            }
        }
    }
}
