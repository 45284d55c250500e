/*
 * Describes device type 519. It seeds one id with value 0 and turns that id's reports into the
 * first state slot's text, unless the report comes from HOME.
 */
package com.zenvetra.device.devices

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean

import java.util.ArrayList

/**
 * 一路窗帘
 */

class OneCurtainDevice : DeviceDesc {

    override fun deviceType(): Int {
        return 519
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
        defaultParam.addParam("04020701020001", 0)
    }

    override fun deviceState(
        id: String, value: Int, operator: String, type: FromType, deviceState: DeviceStateResult
    ) {
        // HOME reports always show "在线", whatever the id or value. Only other sources reach the id
        // check.
        if (type == FromType.HOME) {
            deviceState.firstState().setState("在线")
        } else if (id == "04020701020001") {
            // 0 gives "开", 1 gives "关", and any other value, e.g. 2, gives "暂停".
            when (value) {
                0 -> deviceState.firstState().setState("开")
                1 -> deviceState.firstState().setState("关")
                else -> deviceState.firstState().setState("暂停")
            }

        }

    }

}
