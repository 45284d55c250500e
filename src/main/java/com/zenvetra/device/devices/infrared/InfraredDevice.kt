/*
 * Describes an infrared remote device: the companion object holds air conditioner key IDs, and
 * defaultParam adds the power-on key only for one manufacturer and model pairing. deviceState has
 * an empty body, so no reported value changes any label.
 */
package com.zenvetra.device.devices.infrared

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean

import java.util.ArrayList
import kotlin.math.abs

class InfraredDevice : DeviceDesc {

	companion object TUYA_AIR {  // 设备按键功能列表
		const val PARAM_SPLIT = "_"
		const val KEY_ID_POWER_ON = "1"           //开机
		const val KEY_ID_POWER_OFF = "9999"       //关机
		const val KEY_ID_MODE_REFRIGERATION = "9402"  //制冷模式
		const val KEY_ID_MODE_HEATING = "9407"        //制热模式
		const val KEY_ID_MODE_DEHUMIDIFIER = "9422"   //除湿模式
		const val KEY_ID_MODE_SEND_WIND = "602"       //送风模式
		const val KEY_ID_TEMP_ADD = "3"               //温度➕
		const val KEY_ID_TEMP_MINUS = "4"             //温度➖
		const val KEY_ID_TEMP = "9467"                //温度
		const val KEY_ID_WIND_SPEED_LOW = "1121"      //低风
		const val KEY_ID_WIND_SPEED_MIDDLE = "9477"   //中风
		const val KEY_ID_WIND_SPEED_HEIGHT = "9482"   //高风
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
		// abs lets deviceModel 5 and -5 both match, so manufacturerId 2 with deviceModel -5 adds
		// the key. Any other manufacturerId, such as 3, adds nothing and leaves the list as it
		// was.
		if (manufacturerId == 2 && abs(deviceModel) == 5) {  //涂鸦空调
			defaultParam.addInfraredParam(KEY_ID_POWER_ON, "1", "电源")
		}
	}

	override fun deviceState(id: String, value: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {

	}

	override fun deviceType(): Int {
		return 254
	}
}
