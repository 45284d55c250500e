/*
 * Describes a single-state sweeper to the shlib framework. deviceType returns
 * DeviceType.HAIER_SWEEP, and defaultParam seeds one id with value 1 through addParam. deviceState
 * maps each reported value to one of three labels in firstState.
 */
package app.device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

class SweeperDesc : DeviceDesc {

    override fun deviceType(): Int {
        return DeviceType.HAIER_SWEEP
    }

    override fun deviceState(
        id: String,
        value: Int,
        operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        // The label depends only on value; id and type are ignored, and any value without a branch
        // falls back to sweeping.
        deviceState.firstState().setState(
            when (value) {
                // Only 4 and 3 are special cases. The seeded value 1, and also 0, both fall to the
                // else branch.
                4 -> "充电"
                3 -> "定点清扫"
                else -> "扫地"
            }
        )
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
        // deviceState never compares id, so an update for any id overwrites this same firstState
        // label.
        defaultParam.addParam("0500534E200001", 1)
    }
}
