/*
 * Describes one device type: an implementation reports its type code, fills default ExtsBean
 * parameters into a caller's list, and maps one parameter reading to a text placed in an indexed
 * DeviceStateResult slot. Shared helpers build ExtsBean entries with a default "==" operator,
 * choose slots through chained index setters, and phrase values by their operator. Once all
 * readings are in, they also blank the extra slots of a closed device.
 */
package com.zenvetra.device

import android.text.TextUtils

import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean

interface DeviceDesc {

    fun deviceType(): Int

    fun defaultParam(deviceType: Int, deviceModel: Int, manufacturerId: Int, agreementId: Int, type: Int, linkType: Int, flag: String, defaultParam: ArrayList<com.pelreren.iehp.smart.shlib.bean.ExtsBean>)

    fun deviceState(id: String, value: Int, operator: String?, type: FromType, deviceState: DeviceStateResult)

    /**
     * Writes the number as a decimal string to both param and rightValue, so addParam("x", 3) adds
     * "3" with operator "==".
     */
    fun ArrayList<ExtsBean>.addParam(basMeteId: String, rightValue: Int, operator: String = "") {
        val bean = ExtsBean()
        bean.basMeteId = basMeteId
        bean.param = "$rightValue"
        bean.rightValue = "$rightValue"
        if (operator.isEmpty()) {
            bean.operator = "=="
        } else {
            bean.operator = operator
        }
        add(bean)
    }

    fun ArrayList<ExtsBean>.addInfraredParam(basMeteId: String, rightValue: String, explain: String, operator: String = "") {
        val bean = ExtsBean()
        bean.basMeteId = basMeteId
        bean.param = rightValue
        bean.rightValue = rightValue
        bean.explain = explain
        if (operator.isEmpty()) {
            bean.operator = "=="
        } else {
            bean.operator = operator
        }
        add(bean)
    }

    /**
     * 设备关闭状态时，是否展示更多状态信息
     */
    fun showMoreInfoWhenDeviceClose(type: FromType): Boolean {
        // True only outside FromType.HOME, and only for these four type codes.
        return type != FromType.HOME && (deviceType() == 768 || deviceType() == 7 || deviceType() == 518 || deviceType() == 257)
    }

    fun collectDeviceState(type: FromType, stateStrArray: Array<String?>) {
        if (!showMoreInfoWhenDeviceClose(type)) {
            val length = stateStrArray.size
            // Only a first slot equal to STATE_CLOSE wipes the rest: [STATE_CLOSE, "25", "60"]
            // becomes [STATE_CLOSE, null, null].
            if (length > 1 && stateStrArray[0] == STATE_CLOSE)
                for (i in 1 until length) {
                    stateStrArray[i] = null
                }
        }
    }

    fun DeviceStateResult.stateIndex(index: Int): DeviceStateResult {
        // Mutates the result and returns that same object, so a slot choice can be chained onto
        // it.
        this.index = index
        return this
    }

    fun DeviceStateResult.firstState(): DeviceStateResult {
        return stateIndex(0)
    }

    fun DeviceStateResult.secondState(): DeviceStateResult {
        return stateIndex(1)
    }

    fun DeviceStateResult.thirdState(): DeviceStateResult {
        return stateIndex(2)
    }

    fun DeviceStateResult.fourthState(): DeviceStateResult {
        return stateIndex(3)
    }

    fun DeviceStateResult.fifthState(): DeviceStateResult {
        return stateIndex(4)
    }

    fun getValue(value: String, operator: String?, type: FromType): String {
        // A null or empty operator counts as "==" and gets a prefix only for CONDITION; any
        // operator other than ">" falls to the last branch.
        if (TextUtils.isEmpty(operator) || operator == "==") {
            if (type == FromType.CONDITION) {
                return "等于$value"
            } else {
                return value
            }
        } else if (operator == ">") {
            return "高于$value"
        } else {
            return "低于$value"
        }
    }

}
