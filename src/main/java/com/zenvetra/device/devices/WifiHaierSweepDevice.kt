/*
 * Describes a sweeper device for the DeviceDesc contract: defaultParam seeds one fixed parameter,
 * deviceState turns a reported integer into a label on the first state slot, and deviceType
 * returns a fixed code.
 */
package com.zenvetra.device.devices

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean

import java.util.ArrayList

class WifiHaierSweepDevice : DeviceDesc {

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
		// Every argument is ignored, so each call adds the same single parameter with value 1.
		defaultParam.addParam("0500534E200001", 1)
	}

	override fun deviceState(id: String, value: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {
		// 4 shows "充电" and 3 "定点清扫". Every other value, including 0 and negatives, shows
		// "扫地".
		deviceState.firstState().setState(
			when(value) {
				4 -> "充电"
				3 -> "定点清扫"
				else -> "扫地"
			}
		)
	}

	override fun deviceType(): Int {
		return 83
	}
}
