/*
 * Static predicates that classify devices by type code or protocol fields, exposed to Java through
 * @JvmStatic; the sensor check defers to CommonHelper.
 */
package com.pelreren.iehp.smart.shkit.util

import com.syvito.utils.CommonHelper
import com.pelreren.iehp.smart.shlib.bean.Device
import com.pelreren.iehp.smart.shlib.constants.DeviceType

/**
 * 设备类型的一些逻辑判断
 */
class DeviceTypeUtils {
    companion object {

        @JvmStatic
        fun isWifiDevice(device: Device):Boolean{
            // Any one condition suffices, e.g. manufacturerId 0 with agreementId 2 returns true.
            return device.manufacturerId >= 2 || device.agreementId == 2 || device.deviceType == -1
        }

        /**
         * 判断设备类型是否为sensor
         */
        @JvmStatic
        fun isSensorDevice(deviceType: Int):Boolean{
            return CommonHelper.isSensorDevice(deviceType)
        }

        @JvmStatic
        fun isCameraDevice(deviceType: Int):Boolean{
            // Only type codes 15, 16 and 17 match, written as literals rather than DeviceType
            // constants.
            return deviceType == 15 || deviceType == 16 || deviceType == 17
        }

        /**
         * 判断传感器设备有第二个状态量
         */
        @JvmStatic
        fun isSecondStatusSensorDevice(deviceType: Int):Boolean{
            // True only for the ten DeviceType constants listed; any other type returns false.
            return deviceType == DeviceType.DOORMAGNETICSENSOR || deviceType == DeviceType.INFRAREDSENSOR
                || deviceType == DeviceType.ACOUSTO_OPTIC_ALARM || deviceType == DeviceType.CO_GAS_SENSOR
                || deviceType == DeviceType.SMOKE_SENSOR || deviceType == DeviceType.WATERSENSOR
                || deviceType == DeviceType.COMBUSTIBLE_GAS_SENSOR || deviceType == DeviceType.INFRARED_CURTAIN
                || deviceType == DeviceType.BIDIRECTIONAL_INFRARED_CURTAIN || deviceType == DeviceType.INFRARED_SENSOR_PANEL
        }

    }

}
