/*
 * Central lookup from an integer device type code to its DeviceDesc, built once from a fixed class
 * list. getDefaultParam hands a fresh list to the matching description to fill. getDeviceState
 * runs every ParamsBean through the description's deviceState and puts each resulting text into an
 * indexed slot array. It then lets collectDeviceState trim that array and joins the non-empty
 * slots with " | ". Both methods return null when no description is registered for the type.
 */
package com.zenvetra.device

import android.text.TextUtils
import android.util.SparseArray

import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.bean.ParamsBean

import com.zenvetra.device.devices.AirConditionDevice
import com.zenvetra.device.devices.CurtainMotorDevice
import com.zenvetra.device.devices.DimmerDevice
import com.zenvetra.device.devices.FloorHeatingDevice
import com.zenvetra.device.devices.NewWindDevice
import com.zenvetra.device.devices.OneCurtainDevice
import com.zenvetra.device.devices.OneSwitchPanelDevice
import com.zenvetra.device.devices.OutLetDevice
import com.zenvetra.device.devices.OutLetWithoutUsbDevice
import com.zenvetra.device.devices.SixScenePanelDevice
import com.zenvetra.device.devices.SmartLockDevice
import com.zenvetra.device.devices.SmartMirrorDevice
import com.zenvetra.device.devices.ThreeSwitchPanelDevice
import com.zenvetra.device.devices.TwoCurtainDevice
import com.zenvetra.device.devices.TwoSwitchPanelDevice
import com.zenvetra.device.devices.WifiHaierSweepDevice
import com.zenvetra.device.devices.infrared.InfraredDevice
import com.zenvetra.device.devices.sensor.AcoustoOpticAlarmDevice
import com.zenvetra.device.devices.sensor.AirBoxDevice
import com.zenvetra.device.devices.sensor.BidirectionalInfraredCurtainDevice
import com.zenvetra.device.devices.sensor.CoGasSensorDevice
import com.zenvetra.device.devices.sensor.CombustibleGasSensorDevice
import com.zenvetra.device.devices.sensor.DoorMagneticSensorDevice
import com.zenvetra.device.devices.sensor.InfraredCurtainDevice
import com.zenvetra.device.devices.sensor.InfraredSensorDevice
import com.zenvetra.device.devices.sensor.InfraredSensorPanelDevice
import com.zenvetra.device.devices.sensor.MonitoringPanelDevice
import com.zenvetra.device.devices.sensor.SmokeSensorDevice
import com.zenvetra.device.devices.sensor.SosButtonDevice
import com.zenvetra.device.devices.sensor.TemHumSensorDevice
import com.zenvetra.device.devices.sensor.WaterSensorDevice

object DeviceTypeManager {

    /**
     * A class listed here is found by lookup only through the deviceType() its instance reports,
     * not by its position in this array.
     */
    @JvmStatic
    private val deviceRegister by lazy {
        arrayOf<Class<out DeviceDesc>>(OneSwitchPanelDevice::class.java, TwoSwitchPanelDevice::class.java, ThreeSwitchPanelDevice::class.java,
            SmartLockDevice::class.java, FloorHeatingDevice::class.java, NewWindDevice::class.java, AirConditionDevice::class.java,
            CurtainMotorDevice::class.java, OutLetDevice::class.java, OutLetWithoutUsbDevice::class.java, OneCurtainDevice::class.java,
            TwoCurtainDevice::class.java, DimmerDevice::class.java, WifiHaierSweepDevice::class.java, SmartMirrorDevice::class.java,
            InfraredDevice::class.java, AirBoxDevice::class.java, InfraredSensorPanelDevice::class.java,
            TemHumSensorDevice::class.java, CoGasSensorDevice::class.java, SosButtonDevice::class.java, DoorMagneticSensorDevice::class.java,
            InfraredSensorDevice::class.java, WaterSensorDevice::class.java, BidirectionalInfraredCurtainDevice::class.java,
            InfraredCurtainDevice::class.java, AcoustoOpticAlarmDevice::class.java, SixScenePanelDevice::class.java,
            MonitoringPanelDevice::class.java, SmokeSensorDevice::class.java,CombustibleGasSensorDevice::class.java
        )
    }

    @JvmStatic
    val deviceDescs by lazy {
        // Built on first access by reflective no-arg construction of each registered class, so a
        // class without such a constructor makes that first access throw. When two classes report
        // the same deviceType(), the later one in the list replaces the earlier.
        SparseArray<DeviceDesc>().apply {
            deviceRegister.forEach {
                val newInstance = it.newInstance()
                put(newInstance.deviceType(), newInstance)
            }
        }
    }

    @JvmStatic
    fun getDefaultParam(deviceType: Int, deviceModel: Int, manufacturerId: Int, agreementId: Int, type: Int, linkType: Int, flag: String): ArrayList<ExtsBean>? {
        val extsBeanList: ArrayList<ExtsBean>?
        val deviceDesc = deviceDescs[deviceType]
        // An unknown type yields null, while a known type always yields a list, which stays empty
        // if the description adds nothing.
        if (deviceDesc != null) {
            extsBeanList = ArrayList()
            deviceDesc.defaultParam(deviceType, deviceModel, manufacturerId, agreementId, type, linkType, flag, extsBeanList)
        } else {
            extsBeanList = null
        }
        return extsBeanList
    }

    @JvmStatic
    fun getDeviceState(deviceType: Int, list: List<ParamsBean>, type: FromType): String? {
        var deviceState: String? = null
        val deviceDesc = deviceDescs[deviceType]
        if (deviceDesc != null) {
            // Starts with five empty-string slots; the index each reading gets picks its slot, so
            // display order follows index, not parameter order.
            var size = 5
            var stateStrArray = arrayOf<String?>("", "", "", "", "")
            list.forEach {
                // Each reading starts at EMPTY, so if the description leaves the index untouched,
                // the reading is dropped below; a null operator reaches the description as "==".
                val result = DeviceStateResult(EMPTY, "")
                deviceDesc.deviceState(it.id, it.value, it.operator ?: "==", type, result)
                if (result.index >= 0) {
                    // Grows the array with null slots to fit: index 6 with size 5 gives i = 2 and
                    // length 7, and then slot 6 is set. A later reading with the same index
                    // overwrites the earlier text.
                    if (result.index >= size) {
                        val i = result.index + 1 - size
                        stateStrArray += arrayOfNulls<String>(i)
                        size += i
                    }
                    stateStrArray[result.index] = result.state
                }
            }
            // Trimming must run before joining so the extra slots of a closed device never reach
            // the text.
            deviceDesc.collectDeviceState(type, stateStrArray)
            deviceState = StringBuilder().run {
                stateStrArray.forEach { state ->
                    if (!TextUtils.isEmpty(state)) {
                        if (isNotEmpty()) {
                            append(" | ")
                        }
                        append(state)
                    }
                }
                if (isNotEmpty()) toString() else null
            }
        }
        return deviceState
    }

}
