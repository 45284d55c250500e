/*
 * Describes the lock device. defaultParam writes five id entries, each with an explicit operator.
 * deviceState turns an id into fixed Chinese text in one of five numbered slots of the result.
 * Outside the home source it keys only on the id, and each of the five seeded ids has a branch
 * there. In the home source it handles one id and picks the slot and text from the state.
 */
package app.device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType
import com.pelreren.iehp.smart.shlib.util.DeviceAttributeUtil

class DoorLockDesc : DeviceDesc {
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
        defaultParam.addParam("01000A009E0001", 0, DeviceAttributeUtil.Operator.MORE)
        defaultParam.addParam("02000A00A00001", 1, DeviceAttributeUtil.Operator.EQUALS)
        defaultParam.addParam("02000A009F0001", 1, DeviceAttributeUtil.Operator.EQUALS)
        defaultParam.addParam("02000A00A60001", 1, DeviceAttributeUtil.Operator.EQUALS)
        // The value 20 with LESS matches the below-20% battery text that deviceState writes for
        // this id.
        defaultParam.addParam("01000A00990001", 20, DeviceAttributeUtil.Operator.LESS)
    }

    override fun deviceState(id: String, state: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {
        // On this path the state value is ignored. An unmatched id leaves the result unchanged,
        // and the method returns before the home handling.
        if (type != FromType.HOME) {
            when (id) {
                "02000A009F0001" -> {
                    deviceState.thirdState().state = "多次尝试开锁失败"
                }
                "02000A00A00001" -> {
                    deviceState.secondState().state = "门锁被撬"
                }
                "02000A00A60001" -> {
                    deviceState.fourthState().state = "门锁被重置恢复出厂状态"
                }
                "01000A00990001" -> {
                    deviceState.fifthState().state = "电量低于20%"
                }
                "01000A009E0001" -> {
                    deviceState.firstState().state = "任意开锁"
                }
            }
            return
        }
        when (id) {
            "01000A00960001" -> {
                // States 0 and 1 give the same locked text in different slots. For example, state
                // 2 fills the third slot with the unlocked text. Values outside 0 to 3 set
                // nothing.
                when (state) {
                    0 -> {
                        deviceState.secondState().state = "已上锁"
                    }
                    1 -> {
                        deviceState.firstState().state = "已上锁"
                    }
                    2 -> {
                        deviceState.thirdState().state = "已开锁"
                    }
                    3 -> {
                        deviceState.fourthState().state = "已反锁"
                    }
                }
                return
            }
        }
    }

    override fun deviceType(): Int {
        return DeviceType.SMART_LOCK
    }
}
