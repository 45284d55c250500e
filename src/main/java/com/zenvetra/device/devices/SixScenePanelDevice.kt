/*
 * Six-scene panel: defaultParam seeds only the first channel id with value 1, while deviceState
 * can label any of the six channel ids in the first state slot.
 */
package com.zenvetra.device.devices

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean

/**
 * 六路场景面板
 */
class SixScenePanelDevice: DeviceDesc {
    override fun defaultParam(deviceType: Int, deviceModel: Int, manufacturerId: Int, agreementId: Int,
                              type: Int, linkType: Int, flag: String,
                              defaultParam: ArrayList<ExtsBean>) {
        defaultParam.addParam("02000C00400001", 1)
    }

    override fun deviceState(id: String, value: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {
        // Reports from HOME always show "在线" (online), whatever id or value arrives.
        if (type == FromType.HOME){
            deviceState.firstState().state = ("在线")
        }else {
            // The last digit of the id picks the label, so "02000C00400003" gives scene three; an
            // unknown id writes an empty string over any earlier label, and value is never read.
            deviceState.firstState().state = (when(id){
                "02000C00400001"  ->"场景一路"
                "02000C00400002"  ->"场景二路"
                "02000C00400003"  ->"场景三路"
                "02000C00400004"  ->"场景四路"
                "02000C00400005"  ->"场景五路"
                "02000C00400006"  ->"场景六路"
                else ->""
            })
        }

    }

    override fun deviceType(): Int {
        return 0x0C
    }

}
