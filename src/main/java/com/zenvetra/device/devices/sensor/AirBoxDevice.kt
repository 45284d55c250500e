/*
 * Describes an air quality box with three readings: defaultParam seeds temperature, humidity and
 * PM2.5 thresholds with the ">" operator, and deviceState writes each reading's label to its own
 * first, second or third state slot by ID.
 */
package com.zenvetra.device.devices.sensor

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean

import java.util.ArrayList

class AirBoxDevice : DeviceDesc {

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
		defaultParam.addParam("01002D04020001", 26, ">")    //温度
		defaultParam.addParam("01002D04050001", 68, ">")    //湿度
		defaultParam.addParam("01002D200D0001", 300, ">")   //PM2.5
	}

	override fun deviceState(id: String, value: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {
		// Any operator other than ">" picks the 低于 prefix, so "<" with 20 on the temperature ID
		// gives 低于20°C; an unknown ID changes nothing.
		when(id) {
			"01002D04020001" -> deviceState.firstState().setState("${(if (operator != ">") "低于" else "高于")}$value°C")
			"01002D04050001" -> deviceState.secondState().setState("${(if (operator != ">") "低于" else "高于")}$value%")
			"01002D200D0001" -> deviceState.thirdState().setState("${(if (operator != ">") "低于" else "高于")}$value"+"ug/m³")
		}
	}

	override fun deviceType(): Int {
		return 45
	}
}
