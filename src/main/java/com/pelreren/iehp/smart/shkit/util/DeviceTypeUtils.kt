package com.pelreren.iehp.smart.shkit.util

import com.syvito.utils.CommonHelper
import com.pelreren.iehp.smart.shlib.bean.Device

/**
 * 设备类型的一些逻辑判断
 */
class DeviceTypeUtils {
    companion object {

        @JvmStatic
        fun isWifiDevice(device: Device):Boolean{
            // Any one condition is enough: manufacturer id 2 or higher, agreement id 2, or device
            // type -1.
            return device.manufacturerId >= 2 || device.agreementId == 2 || device.deviceType == -1
        }

        /**
         * 判断设备类型是否为sensor
         */
        @JvmStatic
        fun isSensorDevice(deviceType: Int):Boolean{
            // Delegates to CommonHelper so both places share one sensor definition.
            return CommonHelper.isSensorDevice(deviceType)
        }

        @JvmStatic
        fun isCameraDevice(deviceType: Int):Boolean{
            // Only types 15, 16 and 17 count as cameras.
            return deviceType == 15 || deviceType == 16 || deviceType == 17
        }

        /**
         * 判断传感器设备有第二个状态量
         */
        @JvmStatic
        fun isSecondStatusSensorDevice(deviceType: Int):Boolean{
            // Any type not in this list returns false.
            return deviceType == 0x0015 || deviceType == 0x0107
                || deviceType == 0x04b1 || deviceType == 0x0027
                || deviceType == 0x0028 || deviceType == 0x002A
                || deviceType == 0x002B || deviceType == 0x002F
                || deviceType == 0x0030 || deviceType == 0x0031
        }

    }

}
