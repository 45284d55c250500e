/*
 * Describes a two-route switch to the shlib framework. deviceType returns the bare number 1, and
 * both route ids are seeded with 1 through addParam. deviceState writes the first route id's label
 * into firstState and the second's into secondState. Here the HOME check sits inside each id
 * branch, so the view type changes only the wording, never which state is written.
 */
package app.device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

class DualSwitchDesc : DeviceDesc {
    override fun deviceType(): Int {
        return 1
    }

    /**
     * The type argument is not read, so the answer is true for every view.
     */
    override fun showMoreInfoWhenDeviceClose(type: FromType): Boolean {
        return true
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
        // A starting value of 1 renders as on: 开 on HOME, and 一路开 or 二路开 elsewhere.
        defaultParam.addParam("04000100060001", 1)
        defaultParam.addParam("04000100060002", 1)
    }

    override fun deviceState(
        id: String,
        value: Int,
        operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {

        // Ids other than the two route ids match no branch and leave both states untouched;
        // operator is never read.
        when (id) {
            "04000100060001" -> {
                deviceState.firstState().setState(
                    when (type) {
                        // The home view uses bare on/off labels without the route prefix; only
                        // value 1 means on, every other value off.
                        FromType.HOME -> if (value == 1) {
                            "开"
                        } else {
                            "关"
                        }
                        else -> when (value) {
                            1 -> "一路开"
                            else -> "一路关"
                        }
                    }
                )
            }
            "04000100060002" -> {
                // This branch mirrors the first route: value 1 gives on, and any other value, such
                // as 0 or -1, gives off, with the second-route prefix outside HOME.
                deviceState.secondState().setState(
                    when (type) {
                        FromType.HOME -> if (value == 1) {
                            "开"
                        } else {
                            "关"
                        }
                        else -> when (value) {
                            1 -> "二路开"
                            else -> "二路关"
                        }
                    }
                )

            }
        }
    }

}
