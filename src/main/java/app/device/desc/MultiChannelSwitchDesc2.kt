/*
 * Describes a three-channel switch. defaultParam writes one entry per channel id, each with value
 * 1. deviceState maps each id to the first, second or third slot of the result. Home-source text
 * is a bare on or off, while other sources name the channel. deviceType returns the plain number
 * 2, and showMoreInfoWhenDeviceClose returns true whatever the source.
 */
package app.device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

class MultiChannelSwitchDesc2 : DeviceDesc {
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
        defaultParam.addParam("04000200060001", 1)
        defaultParam.addParam("04000200060002", 1)
        defaultParam.addParam("04000200060003", 1)
    }

    override fun deviceState(id: String, state: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {
        when (id) {
            "04000200060001" -> {
                // Only state 1 counts as on. For example, state 0 or 2 from a non-home source both
                // give the channel-one off text.
                deviceState.firstState().state = if (type == FromType.HOME) (if (state == 1) "开" else "关") else (if (state == 1) "一路开" else "一路关")
            }
            "04000200060002" -> {
                deviceState.secondState().state = if (type == FromType.HOME) (if (state == 1) "开" else "关") else (if (state == 1) "二路开" else "二路关")
            }
            "04000200060003" -> {
                deviceState.thirdState().state = if (type == FromType.HOME) (if (state == 1) "开" else "关") else (if (state == 1) "三路开" else "三路关")
            }
        }
    }

    override fun deviceType(): Int {
        return 2
    }

    override fun showMoreInfoWhenDeviceClose(type: FromType): Boolean {
        return true
    }

}
