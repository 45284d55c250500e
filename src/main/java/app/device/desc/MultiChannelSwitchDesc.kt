/*
 * Describes a three-way switch: each channel has its own id mapped to the first, second or third
 * state slot, and defaultParam seeds all three with 1.
 */
package app.device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

/**
 * 多路开关
 */
class MultiChannelSwitchDesc : DeviceDesc {
    override fun deviceState(
        id: String,
        value: Int,
        operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        // Value 1 means on and any other value means off. HOME gets bare on/off labels, while
        // other sources get labels naming the channel, for example the second id with 1 outside
        // HOME gives "二路开".
        when (id) {
            "041a0b00060001" -> {
                val k1State = if (type === FromType.HOME) if (value == 1) "开" else "关" else if (value == 1) "一路开" else "一路关"
                deviceState.firstState().state = k1State
            }
            "041a0b00060002" -> {
                val k2State = if (type === FromType.HOME) if (value == 1) "开" else "关" else if (value == 1) "二路开" else "二路关"
                deviceState.secondState().state = k2State
            }
            "041a0b00060003" -> {
                val k3State = if (type === FromType.HOME) if (value == 1) "开" else "关" else if (value == 1) "三路开" else "三路关"
                deviceState.thirdState().state = k3State
            }
        }
    }

    override fun deviceType(): Int {
        return DeviceType.THREE_WAY_SWITCH_FROM_CC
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
        // Each default of 1 is what deviceState renders as on for its channel.
        defaultParam.addParam("041a0b00060001", 1)
        defaultParam.addParam("041a0b00060002", 1)
        defaultParam.addParam("041a0b00060003", 1)
    }

    /**
     * Returns true for every FromType, ignoring the argument.
     */
    override fun showMoreInfoWhenDeviceClose(type: FromType): Boolean {
        return true
    }
}
