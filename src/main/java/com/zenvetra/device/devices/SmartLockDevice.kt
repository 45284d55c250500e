/*
 * Smart lock: defaultParam seeds five alarm ids, each with a value and a comparison operator, and
 * deviceState writes text into state slots one to five. HOME reports read only the lock status id,
 * while other sources map each alarm id to a fixed message.
 */
package com.zenvetra.device.devices

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.util.DeviceAttributeUtil

/**
 * 智能锁
 */
class SmartLockDevice: DeviceDesc {
    /**
     * Operators pair as MORE with 0, EQUALS with 1 and LESS with 20; no comparison happens in this
     * class.
     */
    override fun defaultParam(deviceType: Int, deviceModel: Int, manufacturerId: Int,
                              agreementId: Int, type: Int, linkType: Int, flag: String,
                              defaultParam: java.util.ArrayList<ExtsBean>) {
        //智能锁 01 00 0A 00 9E 00 01 开关操作结果
        defaultParam.addParam("01000A009E0001", 0, operator = DeviceAttributeUtil.Operator.MORE)
        //智能锁 02 00 0A 00 A0 00 01 1: 门锁被撬
        defaultParam.addParam("02000A00A00001", 1, operator = DeviceAttributeUtil.Operator.EQUALS)
        //智能锁 02 00 0A 00 9F 00 01 1：多次尝试开锁失败
        defaultParam.addParam("02000A009F0001",1, operator = DeviceAttributeUtil.Operator.EQUALS)
        //智能锁 02 00 0A 00 A6 00 01 1：门锁被重置恢复出厂设置状态
        defaultParam.addParam("02000A00A60001",1, operator = DeviceAttributeUtil.Operator.EQUALS)
        //智能锁 01 00 0A 00 99 00 01 电量低于20%
        defaultParam.addParam("01000A00990001",20, operator = DeviceAttributeUtil.Operator.LESS)
    }

    override fun deviceState(id: String, value: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {
        if (type == FromType.HOME){
            //显示数字锁开锁操作状态
            if (id == "01000A00960001"){
                // The value picks the slot: 0 and 1 both write "已上锁" (locked), to the second and
                // first slot; 2 and 3 go to the third and fourth; other values write nothing.
                when(value){
                    0 ->deviceState.secondState().state = "已上锁"
                    1 ->deviceState.firstState().state = "已上锁"
                    2 ->deviceState.thirdState().state = "已开锁"
                    3 ->deviceState.fourthState().state = "已反锁"
                }
            }
        }else {
            // Only the id matters, so a battery report of 50 still writes the below-20% message to
            // the fifth slot.
            when(id){
                "01000A009E0001" -> deviceState.firstState().state = "任意开锁"
                "02000A00A00001" -> deviceState.secondState().state ="门锁被撬"
                "02000A009F0001" -> deviceState.thirdState().state = "多次尝试开锁失败"
                "02000A00A60001" -> deviceState.fourthState().state = "门锁被重置恢复出厂状态"
                "01000A00990001" -> deviceState.fifthState().state = "电量低于20%"
            }
        }
    }

    override fun deviceType(): Int {
        return 0x0A
    }

}
