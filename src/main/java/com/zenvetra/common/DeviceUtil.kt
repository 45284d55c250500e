/*
 * Helpers that classify devices and read camera details from scanned codes. isWifiDevice reads
 * identifiers from a Bundle. decodeDeviceInfo parses two text formats into a CameraInfoBean.
 * isSensorDevice and isYsCamera test device type and model numbers against fixed sets.
 */
package com.zenvetra.common

import android.os.Bundle
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import java.util.regex.Pattern

object DeviceUtil {

    @JvmStatic
    fun isWifiDevice(bundle: Bundle): Boolean {
        // Missing manufacturer and agreement ids default to 0x0001, and a missing type reads as 0,
        // so a bundle without these keys gives false. Any one of the three conditions below is
        // enough for true.
        val manufacturerId = bundle.getInt("GSH_KEY_MANUFACTURER_ID", 0x0001)
        val agreementId = bundle.getInt("GSH_KEY_AGREEMENT_ID", 0x0001)
        val deviceType = bundle.getInt("GSH_KEY_DEVICE_TYPE")
        return manufacturerId >= 0x0002 || agreementId == 0x0002 || deviceType == -0x01
    }

    @JvmStatic
    fun decodeDeviceInfo(scanResultStr: String): CameraInfoBean? {
        var cameraInfo: CameraInfoBean? = null
        // The first format is line-separated fields: ipc name, serial, validate code, then model.
        // A line feed is preferred over a carriage return, so "\r\n" input keeps a trailing "\r"
        // on the first three fields.
        if (scanResultStr.contains("ys7")) {
            val split = when {
                scanResultStr.contains("\n") -> "\n"
                scanResultStr.contains("\r") -> "\r"
                else -> ""
            }
            val array = scanResultStr.split(split).toTypedArray()
            // With fewer than four fields, the string falls through to the braced-format check
            // below.
            if (array.size >= 4) {
                cameraInfo = CameraInfoBean()
                cameraInfo.ipcName = array[0]
                cameraInfo.deviceSerial = array[1]
                cameraInfo.validateCode = array[2]
                cameraInfo.modelName =
                    array[3]
                return cameraInfo
            }
        }
        // Example of the second format: "{SN:ABC,DT:X1,RC:123}" has its braces stripped, and each
        // comma piece is matched by a case-insensitive prefix. That gives serial ABC, model X1 and
        // validate code 123. Unknown pieces are ignored, and a repeated key keeps its last value.
        if (lcPattern.matcher(scanResultStr).matches()) {
            val string = scanResultStr.substring(1, scanResultStr.length - 1)
            val array = string.split(",")
            if (array.size >= 3) {
                cameraInfo = CameraInfoBean()
                for (paramStr in array) {
                    when {
                        paramStr.startsWith("SN:", true) -> {
                            cameraInfo.deviceSerial = paramStr.substring(3)
                        }
                        paramStr.startsWith("DT:", true) -> {
                            cameraInfo.modelName = paramStr.substring(3)
                        }
                        paramStr.startsWith("RC:", true) -> {
                            cameraInfo.validateCode = paramStr.substring(3)
                        }
                    }
                }
            }
        }
        // Null when neither format matched.
        return cameraInfo
    }

    @JvmStatic
    fun isSensorDevice(deviceType: Int): Boolean {
        // True only for the sensor-like types listed. Every other type gives false.
        return when (deviceType) {
            DeviceType.DOORMAGNETICSENSOR -> true
            DeviceType.MONITORING_PANEL -> true
            DeviceType.INFRAREDSENSOR -> true
            DeviceType.TEMHUMSENSOR -> true
            DeviceType.CO_GAS_SENSOR -> true
            DeviceType.SMOKE_SENSOR -> true
            DeviceType.WATERSENSOR -> true
            DeviceType.COMBUSTIBLE_GAS_SENSOR -> true
            DeviceType.SOSBUTTON -> true
            DeviceType.HUMAN_INFRARED -> true
            DeviceType.AIRBOX -> true
            DeviceType.COMBINESENSOR -> true
            DeviceType.INFRARED_CURTAIN -> true
            DeviceType.BIDIRECTIONAL_INFRARED_CURTAIN -> true
            DeviceType.INFRARED_SENSOR_PANEL -> true
            else -> {
                false
            }
        }
    }

    @JvmStatic
    fun isSupportCamera(scanResultStr: String): Boolean {
        return true
    }

    @JvmStatic
    @Deprecated("after 4.0.0")
    fun isYsCamera(deviceType: Int, deviceModel: Int): Boolean {
        // Types 15 and 17 always count and type 16 counts only for the listed models. Any other
        // type never does.
        return when (deviceType) {
            15 -> {
                true
            }
            16 -> {
                when (deviceModel) {
                    16
                    , 133
                    , 132
                    , 134
                    , 367
                    , 180
                    , 181
                    , 450
                    -> true
                    else -> false
                }
            }
            17 -> {
                true
            }
            else -> false
        }
    }

    /**
     * The whole string must start with "{SN:", end with "}", and contain both ",DT:" and ",RC:" in
     * either order.
     */
    private const val REGEX_LECHENG_CAMERA = "^\\{SN:(?=.*,DT:)(?=.*,RC:).*\\}\$"

    /**
     * Compiled on first use and reused afterwards.
     */
    private val lcPattern by lazy {
        Pattern.compile(REGEX_LECHENG_CAMERA)
    }

}
