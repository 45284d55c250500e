/*
 * Maps a device type code to its DeviceDesc and uses it to build either default parameter lists or
 * one-line state text. A fixed list of description classes is instantiated lazily on first use and
 * indexed by each instance's deviceType(), so all lookups share one instance per type. State text
 * is built by letting the description place each parameter's text into numbered slots, then hiding
 * slots for closed devices and joining the non-empty slots with " | ". Unknown type codes give
 * null from both public paths.
 */
package com.pelreren.iehp.smart.shlib.device

import android.text.TextUtils
import android.util.SparseArray
import app.device.desc.AirConditionerDesc
import app.device.desc.MultiChannelSwitchDesc
import app.device.desc.CurtainDesc
import app.device.desc.SensorDevice
import app.device.desc.TemperatureDevice
import app.device.desc.FanDevice
import app.device.desc.CurtainDevice
import app.device.desc.OneWaySwitchDesc
import app.device.desc.PlugUsbDesc
import app.device.desc.PlugDesc
import app.device.desc.SceneDesc
import app.device.desc.DoorLockDesc
import app.device.desc.Device868Desc
import app.device.desc.MultiChannelSwitchDesc2
import app.device.desc.DualRelayDesc
import app.device.desc.DualSwitchDesc
import app.device.desc.SweeperDesc
import app.power.PowerDeviceDesc
import device.desc.EnvironmentSensorDesc
import device.desc.AlarmDevice49Desc
import device.desc.ThresholdDeviceDesc
import device.desc.AlarmDeviceDesc39
import device.desc.AlarmDeviceDesc
import device.desc.OpenCloseDeviceDesc
import device.desc.AlarmDevice263Desc
import device.desc.StateDeviceDesc
import device.desc.GuardDoorDeviceDesc
import device.desc.AlarmDeviceDesc47
import device.desc.AlarmLightDeviceDesc
import device.desc.AirQualityDeviceDesc
import device.desc.AlarmDevice40Desc
import device.desc.AlarmDeviceDesc43
import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.bean.ParamsBean

object DeviceTypeManager {


    /**
     * Order matters only when two classes report the same type code: SparseArray.put replaces, so
     * the later class in this list wins.
     */
    @JvmStatic
    private val deviceRegister: Array<Class<out DeviceDesc>> by lazy {
        arrayOf(
            OneWaySwitchDesc::class.java,
            DualSwitchDesc::class.java,
            MultiChannelSwitchDesc2::class.java,
            DoorLockDesc::class.java,
            TemperatureDevice::class.java,
            FanDevice::class.java,
            AirConditionerDesc::class.java,
            CurtainDesc::class.java,
            PlugUsbDesc::class.java,
            PlugDesc::class.java,
            CurtainDevice::class.java,
            DualRelayDesc::class.java,
            SensorDevice::class.java,
            SweeperDesc::class.java,
            Device868Desc::class.java,
            MultiChannelSwitchDesc::class.java,
            PowerDeviceDesc::class.java,
            EnvironmentSensorDesc::class.java,
            AlarmDevice49Desc::class.java,
            ThresholdDeviceDesc::class.java,
            AlarmDeviceDesc39::class.java,
            AlarmDeviceDesc::class.java,
            OpenCloseDeviceDesc::class.java,
            AlarmDevice263Desc::class.java,
            StateDeviceDesc::class.java,
            GuardDoorDeviceDesc::class.java,
            AlarmDeviceDesc47::class.java,
            AlarmLightDeviceDesc::class.java,
            SceneDesc::class.java,
            AirQualityDeviceDesc::class.java,
            AlarmDevice40Desc::class.java,
            AlarmDeviceDesc43::class.java
        )
    }

    @JvmStatic
    val deviceDescs: SparseArray<DeviceDesc> by lazy {
        // Built once on first access, since Kotlin lazy is synchronized by default; newInstance
        // needs an accessible no-arg constructor and throws if one is missing, so the whole map
        // fails to build.
        val map = SparseArray<DeviceDesc>()
        deviceRegister.forEach {
            val desc = it.newInstance()
            map.put(desc.deviceType(), desc)
        }
        map
    }

    @JvmStatic
    fun getDefaultParam(
        deviceType: Int,
        deviceModel: Int,
        manufacturerId: Int,
        agreementId: Int,
        type: Int,
        linkType: Int,
        flag: String
    ): ArrayList<ExtsBean>? {

        // SparseArray returns null for an unregistered code, which becomes a null result rather
        // than an empty list.
        val deviceDesc = deviceDescs[deviceType]
        return if (deviceDesc != null) {
            // The description fills this list in place; if it adds nothing, the empty list is
            // returned as is.
            val defaultParam = arrayListOf<ExtsBean>()
            deviceDesc.defaultParam(
                deviceType,
                deviceModel,
                manufacturerId,
                agreementId,
                type,
                linkType,
                flag,
                defaultParam
            )
            defaultParam
        } else {
            null
        }

    }

    @JvmStatic
    private fun getDeviceState(
        deviceType: Int,
        list: List<ParamsBean>,
        type: FromType
    ): String? {
        val deviceDesc = deviceDescs[deviceType]
        // Starts from five empty slots; e.g. a description setting slot 0 to 关 and slot 1 to 26
        // gives 关 | 26 in CONDITION but only 关 in HOME.
        return deviceDesc?.let { desc ->
            var strArray = arrayOf<String?>("", "", "", "", "")
            for (paramsBean in list) {
                // A fresh result per parameter starts at index -1, so a parameter the description
                // ignores adds nothing.
                val result = DeviceStateResult(-1, "")
                val id = paramsBean.id
                val value = paramsBean.value
                // A missing operator is treated as equality.
                val operator = paramsBean.operator ?: "=="
                desc.deviceState(id, value, operator, type,result)
                if (result.index >= 0) {
                    // Grows to fit: index 6 on size 5 appends 6 - 5 + 1 = 2 null slots, giving
                    // size 7; the gaps stay null and are skipped when joining.
                    if (result.index >= strArray.size) {
                        strArray = strArray + arrayOfNulls<String>(result.index - strArray.size + 1)
                    }
                    // A later parameter for the same slot overwrites the earlier text.
                    strArray[result.index] = result.state
                }
            }
            // Must run before joining, so that slots nulled for a closed device are skipped.
            desc.collectDeviceState(type, strArray)
            val stateStrBuilder = StringBuilder()
            for (stateStr in strArray) {
                // Skips null and empty slots, so separators only sit between real entries.
                if(TextUtils.isEmpty(stateStr)){
                    continue
                }
                if (stateStrBuilder.isNotEmpty()) {
                    stateStrBuilder.append(" | ")
                }
                stateStrBuilder.append(stateStr)
            }
            // When every slot is empty, the result is null, not an empty string.
            if (stateStrBuilder.isNotEmpty()) stateStrBuilder.toString() else null
        }
    }

    /**
     * For HOME, showMoreInfoWhenDeviceClose is always false, so a device whose slot 0 is the close
     * label shows only that label.
     */
    @JvmStatic
    fun getHomeDeviceState(deviceType: Int, params: ArrayList<ParamsBean>): String? {
        return getDeviceState(deviceType, params, FromType.HOME)
    }

    /**
     * For CONDITION, getValue adds the 等于 prefix to equality values when a description uses it.
     */
    @JvmStatic
    fun getConditionDeviceState(deviceType: Int, params: ArrayList<ParamsBean>): String? {
        return getDeviceState(deviceType, params, FromType.CONDITION)
    }

    @JvmStatic
    fun getExecuteDeviceState(deviceType: Int, params: ArrayList<ParamsBean>): String? {
        return getDeviceState(deviceType, params, FromType.EXECUTE)
    }

}
