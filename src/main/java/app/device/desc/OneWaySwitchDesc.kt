/*
 * Describes a single-channel switch to the DeviceDesc framework. It seeds one datapoint with value
 * 1 and turns reports on that datapoint into an on/off label whose wording depends on the calling
 * screen. The class is open, so subclasses can reuse or override this mapping.
 */
package app.device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

open class OneWaySwitchDesc : DeviceDesc {
    override fun deviceType(): Int {
        return 0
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
        defaultParam.addParam("04000000060001", 1)
    }

    override fun deviceState(
        id: String, dpState: Int, operator: String, type: FromType, deviceState: DeviceStateResult
    ) {
        // Ids other than the one seeded in defaultParam leave deviceState untouched.
        when (id) {
            "04000000060001" -> {
                deviceState.firstState().state = if (type == FromType.HOME) {
                    if (dpState == 1) "开" else "关"
                } else {
                    if (dpState == 1) "一路开" else "一路关"
                }
            }
        }
    }

    override fun showMoreInfoWhenDeviceClose(type: FromType): Boolean {
        return true
    }

}
