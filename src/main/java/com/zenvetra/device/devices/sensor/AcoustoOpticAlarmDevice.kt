/*
 * Describes a sound-and-light alarm: defaultParam seeds the alarm-status parameter, and
 * deviceState labels the first state slot from that same ID.
 */
package com.zenvetra.device.devices.sensor

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean

import java.util.ArrayList

class AcoustoOpticAlarmDevice : DeviceDesc {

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
		defaultParam.addParam("0404B100F20001", 1)  //警报状态
	}

	override fun deviceState(id: String, value: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {
		// Reports with another ID or FromType.HOME leave the state untouched; value 1 gives the
		// ringing label, and any other value gives 正常.
		if (id == "0404B100F20001" && type != FromType.HOME) {
			deviceState.firstState().setState(if (value == 1) "响铃 + 发光" else "正常")
		}
	}

	override fun deviceType(): Int {
		return 1201
	}
}
