/*
 * Describes an outlet with a socket channel and a USB channel, each tied to its own datapoint id.
 * defaultParam seeds both ids with 1, and deviceState routes each report to the first or second
 * state slot by id, so the two labels update independently.
 */
package app.device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

class PlugUsbDesc : DeviceDesc {

    override fun deviceType(): Int {
        return DeviceType.OUTLET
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
        defaultParam.addParam("04005100060001", 1)
        defaultParam.addParam("04005100060002", 1)
    }


    override fun deviceState(
        id: String, dpState: Int,
        operator: String, type: FromType, deviceState: DeviceStateResult
    ) {
        // Each call carries one id, so only one slot changes per report, and unknown ids change
        // nothing.
        when (id) {
            "04005100060001" -> {
                deviceState.firstState().state = if (dpState == 1) "插座:开" else "插座:关"
            }
            "04005100060002" -> {
                deviceState.secondState().state = if (dpState == 1) "USB:开" else "USB:关"
            }
        }
    }


}
