/*
 * Describes a two-route device to the shlib framework. It reports DeviceType.TWO_CURTAIN as its
 * type and seeds both route ids with 0 through addParam. deviceState turns each reported id and
 * value into a label on firstState or secondState of the given DeviceStateResult. It keeps no
 * state of its own.
 */
package app.device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

class DualRelayDesc : DeviceDesc {
    override fun deviceType(): Int {
        return DeviceType.TWO_CURTAIN
    }

    override fun deviceState(
        id: String,
        value: Int,
        operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        // For the home view the label is always online, whatever the id or value.
        if (type == FromType.HOME) {
            // The HOME check runs before the id checks, so a HOME update for the second route id
            // still writes firstState and never secondState.
            deviceState.firstState().setState("在线")
        } else if (id == "04020501020001") {
            // Value 0 reads open, 1 closed and any other value paused; ids other than the two
            // routes change nothing.
            deviceState.firstState().setState(
                when (value) {
                    0 -> "一路开"
                    1 -> "一路关"
                    else -> "一路暂停"
                }
            )
        } else if (id == "04020501020002") {
            // The operator argument is not read in any branch.
            deviceState.secondState().setState(
                when (value) {
                    0 -> "二路开"
                    1 -> "二路关"
                    else -> "二路暂停"
                }
            )
        }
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
        // Both routes start at 0, the value deviceState labels as open for each route outside the
        // home view.
        defaultParam.addParam("04020501020001", 0)
        defaultParam.addParam("04020501020002", 0)
    }

}
