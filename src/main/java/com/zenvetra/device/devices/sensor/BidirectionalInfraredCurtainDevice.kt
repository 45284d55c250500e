/*
 * Describes a bidirectional infrared curtain detector: deviceType gives its code, defaultParam
 * seeds one parameter, and deviceState turns a report into text on the first state.
 */
package com.zenvetra.device.devices.sensor

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean

import java.util.ArrayList

class BidirectionalInfraredCurtainDevice : DeviceDesc {
    override fun deviceType(): Int = 0x30// 双向红外幕帘探测器

    override fun defaultParam(//双向入侵(红外幕帘)
        deviceType: Int,
        deviceModel: Int,
        manufacturerId: Int,
        agreementId: Int,
        type: Int,
        linkType: Int,
        flag: String,
        defaultParam: ArrayList<ExtsBean>
    ) {
        // Every argument except the list is ignored; this appends one entry with value 1.
        defaultParam.addParam("02003000F10001", 1)
    }

    override fun deviceState(id: String, value: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {
        deviceState.firstState().setState(
            if(type == FromType.CONDITION){
                if(id == "02003000F30001") "由内向外" else "由外向内"
            }else{
                "看护中"
            }
        )
    }
}
