/*
 * Defines the per-type contract that DeviceTypeManager dispatches to. An implementation reports
 * its type code, fills default parameter beans into a list it is handed, and maps each reported
 * parameter to a text slot in a DeviceStateResult. Default methods then blank the extra slots of a
 * closed device and prefix comparison values. Extension helpers build ExtsBean entries and pick
 * the slot index. Implementations need a no-argument constructor, since the manager creates one
 * shared instance of each by reflection.
 */
package com.pelreren.iehp.smart.shlib.device

import android.text.TextUtils
import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType

interface DeviceDesc {

    fun deviceType(): Int

    fun defaultParam(
        deviceType: Int,
        deviceModel: Int,
        manufacturerId: Int,
        agreementId: Int,
        type: Int,
        linkType: Int,
        flag: String,
        defaultParam: ArrayList<ExtsBean>
    )

    /**
     * True only when not called for FromType.HOME and deviceType() is AIRCONDITION, NEWWIND,
     * FLOORHEATING or DIMMER; for those, the detail slots stay visible even when the device is
     * off.
     */
    fun showMoreInfoWhenDeviceClose(type: FromType): Boolean {
        return type != FromType.HOME && (deviceType() == DeviceType.AIRCONDITION || deviceType() == DeviceType.NEWWIND
                || deviceType() == DeviceType.FLOORHEATING || deviceType() == DeviceType.DIMMER)
    }

    /**
     * Runs after all slots are filled. When detail must be hidden and slot 0 equals STATE_CLOSE,
     * every later slot is set to null, so the joined text shows only the close label; e.g. HOME
     * with [关, 26] yields just 关. Arrays of size one or less are left alone.
     */
    fun collectDeviceState(type: FromType, stateStrArray: Array<String?>) {
        if (!showMoreInfoWhenDeviceClose(type) && stateStrArray.size > 1 && stateStrArray[0] == STATE_CLOSE) {
            for (i in 1 until stateStrArray.size) {
                stateStrArray[i] = null
            }
        }
    }

    /**
     * Builds display text for a compared value. An empty or == operator gives the bare value,
     * except in CONDITION, where 等于 is prefixed; > prefixes 高于; any other operator, e.g. <,
     * prefixes 低于. Example: (26, >, EXECUTE) gives 高于26.
     */
    fun getValue(value: String, operator: String?, type: FromType): String {
        var valueShow = value
        if (TextUtils.isEmpty(operator) || operator == "==") {
            if (type == FromType.CONDITION) {
                valueShow = "等于$value"
            }
        } else if (operator == ">") {
            valueShow = "高于$value"
        } else {
            valueShow = "低于$value"
        }
        return valueShow
    }

    /**
     * Called once per parameter by the manager; an implementation sets index and state on the
     * passed result, and leaving index negative drops that parameter from the text.
     */
    fun deviceState(id: String, value: Int, operator: String, type: FromType, deviceState: DeviceStateResult)


    //拓展方法
    fun DeviceStateResult.stateIndex(index: Int): DeviceStateResult {
        // Stores the slot the state text goes to and returns the receiver, so the call chains
        // straight into setting the state.
        this.index = index
        return this
    }

    /**
     * Shorthands for slots 0 to 4, matching the five slots the manager starts with; higher indexes
     * make the manager grow its array.
     */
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

    /**
     * Appends one ExtsBean with the Int written as text into both param and rightValue; an empty
     * operator, the default, is stored as ==. Example: addParam(id, 1) gives param 1, rightValue
     * 1, operator ==.
     */
    fun ArrayList<ExtsBean>.addParam(
        basMeteId: String,
        rightValue: Int,
        operator: String = ""
    ) {
        val extsBean = ExtsBean()
        extsBean.basMeteId = basMeteId
        extsBean.param = "$rightValue"
        extsBean.rightValue = "$rightValue"
        if (operator.isEmpty()) {
            extsBean.operator = "=="
        } else {
            extsBean.operator = operator
        }
        this.add(extsBean)
    }

    /**
     * Same as addParam but keeps the value as the given string and also stores explain.
     */
    fun ArrayList<ExtsBean>.addInfraredParam(
        basMeteId: String,
        rightValue: String,
        explain: String,
        operator: String = ""
    ) {
        val extsBean = ExtsBean()
        extsBean.basMeteId = basMeteId
        extsBean.param = rightValue
        extsBean.rightValue = rightValue
        extsBean.explain = explain
        if (operator.isEmpty()) {
            extsBean.operator = "=="
        } else {
            extsBean.operator = operator
        }
        this.add(extsBean)
    }

}
