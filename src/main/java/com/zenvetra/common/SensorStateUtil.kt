/*
 * Builds a display state (text plus color) for a sensor device from its attribute readings and
 * passes it to a callback. getSensorState reads the Device from the Bundle and seeds a bean with
 * the normal color and empty text. getState walks every attribute, branches on device type and
 * attribute id, and sets the color and status text either directly or through
 * setSensorStatusValue. It also collects rating, temperature, humidity and status fragments, which
 * it joins with spaces after the loop. For device types with no branch, it calls
 * CommonManager.tryUpdateManager and counts successes per type in updateCountMap; that map lives
 * as long as this object.
 */
package com.zenvetra.common

import android.graphics.Color
import android.os.Bundle
import com.syvito.calback.CommonSensorStateCallBack
import com.zenvetra.CommonManager
import com.pelreren.iehp.smart.shkit.bean.sensor.SensorStateBean
import com.pelreren.iehp.smart.shlib.bean.AttributeBean
import com.pelreren.iehp.smart.shlib.bean.Device
import com.pelreren.iehp.smart.shlib.constants.DeviceType

/**
 * 4.0.0开始设备状态由后台返回，不再需要该工具类
 */
@Deprecated("4.0.0开始由后台返回")
object SensorStateUtil {
    /**
     * Parsed lazily on first access. Warning is used when a reading crosses a threshold or a
     * status differs from its expected value, normal for default or expected states, and display
     * for plain temperature and humidity text.
     */
    private val warningColor by lazy { Color.parseColor("#F4333C") }
    private val normalColor by lazy { Color.parseColor("#3C4366") }
    private val displayColor by lazy { Color.parseColor("#222222") }

    private const val NORMAL_STR = "正常"
    private const val WARNING_STR = "告警"
    private const val OPEN_STR = "打开"
    private const val CLOSE_STR = "关闭"
    private const val NURSING_STR = "看护中"

    /**
     * With this model, the status-sensor branches accept every attribute instead of matching a
     * single attribute id.
     */
    private const val COMBINE_SENSOR_DEVICE_MODEL = -2

    /**
     * Consulted only when no earlier type branch matched; types listed here skip the update
     * attempt entirely.
     */
    private val SUPPORT_DEVICE: ArrayList<Int> = arrayListOf(
        770, 45, 40, 43, 39, 42, 21,
        263, 47, 277, 1201, 49, 87
    )

    private const val TRY_UPDATE_LIMIT = 2
    /**
     * A type's count only rises when tryUpdateManager returns true. Once the count reaches
     * TRY_UPDATE_LIMIT (2), further attributes of that type skip the attempt. Counts persist
     * across calls.
     */
    private val updateCountMap = HashMap<Int, Int>()//记录每种设备尝试更新次数的Map
    /**
     * 需要根据具体设备返回状态值
     * 后续新增设备需要修改添加该设备类型
     */
    @JvmStatic
    fun getSensorState(bundle: Bundle, callback: CommonSensorStateCallBack) {
        // The non-null cast throws if the key is absent or holds something other than a Device.
        val device = bundle.getSerializable("GSH_KEY_DEVICE_BEAN") as Device
        // If getState sets nothing, the callback receives this default: normal color and empty
        // text.
        val sensorStateBean = SensorStateBean(normalColor, "") //默认正常
        getState(device, sensorStateBean)
        // Called synchronously, after getState has finished mutating the bean.
        callback.onSensorState(sensorStateBean)
    }

    /**
     * Attributes are visited in list order, and each matching attribute overwrites the color and
     * status text set by earlier ones. The last match therefore decides the color, while text
     * fragments are joined after the loop.
     */
    private fun getState(device: Device, sensorStateBean: SensorStateBean) {
        var tempStr = ""
        var humidityStr = ""
        var medicineStr = ""
        var singleStr=""
        // Holds a temperature seen earlier in the loop. The humidity branch writes the status word
        // only when both humidity and this value are null, so the result depends on attribute
        // order.
        var tempValue: Int? = null //最近一次读取的温度值
        device.attributeList.forEach {
            // && binds tighter than ||, so each side pairs one device type with one attribute id.
            if (device.deviceType == DeviceType.TEMHUMSENSOR && it.basMeteId == "01030204050001"
                || (device.deviceType == DeviceType.AIRBOX && it.basMeteId == "01002D04050001")
            ) {  //湿度
                if (device.deviceType == DeviceType.TEMHUMSENSOR) {
                    if (it.lastValue == null && tempValue == null) {
                        medicineStr = NORMAL_STR
                        sensorStateBean.stateTextColor = normalColor
                    } else if (it.lastValue != null) {
                        humidityStr = "${it.lastValue}%"
                    }
                } else {
                    if (it.lastValue != null) {
                        humidityStr = "${it.lastValue}%"
                    }
                }
                // The color set here always runs, replacing any color from the lines above. For
                // example, humidity 70 gives warning and 68 gives display.
                if (it.lastValue != null && it.lastValue > 68) {
                    sensorStateBean.stateTextColor = warningColor
                } else {
                    sensorStateBean.stateTextColor = displayColor
                }
            } else if (device.deviceType == DeviceType.TEMHUMSENSOR && it.basMeteId == "01030204020001"
                || (device.deviceType == DeviceType.AIRBOX && it.basMeteId == "01002D04020001")
            ) {  //温度
                if (device.deviceType == DeviceType.TEMHUMSENSOR) {
                    if (it.lastValue == null) {
                        medicineStr = NORMAL_STR
                        sensorStateBean.stateTextColor = normalColor
                    } else {
                        tempStr = "${it.lastValue}℃"
                    }
                } else {
                    if (it.lastValue != null) {
                        tempStr = "${it.lastValue}℃"
                    }
                }

                // Same pattern with threshold 38: 39 gives warning and 38 gives display.
                if (it.lastValue != null && it.lastValue > 38) {
                    sensorStateBean.stateTextColor = warningColor
                } else {
                    sensorStateBean.stateTextColor = displayColor
                }
                // Stored even when null, so a later humidity attribute sees the latest
                // temperature.
                tempValue = it.lastValue
            } else if (device.deviceType == DeviceType.SMOKE_SENSOR) {
                // For the combined model, every attribute passes through setSensorStatusValue, so
                // the last one decides the text and color.
                if (device.deviceModel != COMBINE_SENSOR_DEVICE_MODEL && it.basMeteId == "02002800280001"
                    || device.deviceModel == COMBINE_SENSOR_DEVICE_MODEL
                ) {
                    setSensorStatusValue(sensorStateBean, it.lastValue, 0, NORMAL_STR, WARNING_STR)
                }
            } else if (device.deviceType == DeviceType.COMBUSTIBLE_GAS_SENSOR) {
                if (device.deviceModel != COMBINE_SENSOR_DEVICE_MODEL && it.basMeteId == "02002B00460001"
                    || device.deviceModel == COMBINE_SENSOR_DEVICE_MODEL
                    ) {
                    setSensorStatusValue(sensorStateBean, it.lastValue, 0, NORMAL_STR, WARNING_STR)
                }
            } else if (device.deviceType == DeviceType.CO_GAS_SENSOR) {
                if (device.deviceModel != COMBINE_SENSOR_DEVICE_MODEL && it.basMeteId == "020027004A0001"
                    || device.deviceModel == COMBINE_SENSOR_DEVICE_MODEL
                ) {
                    setSensorStatusValue(sensorStateBean, it.lastValue, 0, NORMAL_STR, WARNING_STR)
                }
            } else if (device.deviceType == DeviceType.WATERSENSOR) {
                if (device.deviceModel != COMBINE_SENSOR_DEVICE_MODEL && it.basMeteId == "02002A002A0001"
                    || device.deviceModel == COMBINE_SENSOR_DEVICE_MODEL
                ) {
                    setSensorStatusValue(sensorStateBean, it.lastValue, 0, NORMAL_STR, WARNING_STR)
                }
            } else if (device.deviceType == DeviceType.AIRBOX) {
                if (it.basMeteId == "01002D200D0001") {
                    // This rating string becomes the first fragment of the joined text.
                    singleStr = getSingleString(device.deviceType, it)
                    sensorStateBean.stateTextColor = normalColor
                }
            } else if (device.deviceType == DeviceType.DOORMAGNETICSENSOR) {
                if (device.deviceModel != COMBINE_SENSOR_DEVICE_MODEL && it.basMeteId == "02001500150001"
                    || device.deviceModel == COMBINE_SENSOR_DEVICE_MODEL
                ) {
                    setSensorStatusValue(sensorStateBean, it.lastValue, 0, CLOSE_STR, OPEN_STR)
                }
            } else if (device.deviceType == DeviceType.INFRAREDSENSOR) {
                if (device.deviceModel != COMBINE_SENSOR_DEVICE_MODEL && it.basMeteId == "02010704060001"
                    || device.deviceModel == COMBINE_SENSOR_DEVICE_MODEL
                ) {
                    setSensorStatusValue(sensorStateBean, it.lastValue, 0, NORMAL_STR, WARNING_STR)
                }
            } else if (device.deviceType == DeviceType.INFRARED_CURTAIN) {
                if (device.deviceModel != COMBINE_SENSOR_DEVICE_MODEL && it.basMeteId == "02002F00F10001"
                    || device.deviceModel == COMBINE_SENSOR_DEVICE_MODEL
                ) {
                    setSensorStatusValue(sensorStateBean, it.lastValue, 0, NORMAL_STR, WARNING_STR)
                }
            } else if (device.deviceType == DeviceType.BIDIRECTIONAL_INFRARED_CURTAIN) {
                // There is no attribute-id filter, so every attribute runs this. Both labels are
                // equal, and the display color then replaces the color just set.
                setSensorStatusValue(sensorStateBean, it.lastValue, 0, NURSING_STR, NURSING_STR)
                sensorStateBean.stateTextColor = displayColor
            }  //看护中
            else if (device.deviceType == DeviceType.SOSBUTTON) {
                if (device.deviceModel != COMBINE_SENSOR_DEVICE_MODEL && it.basMeteId == "02011500410001"
                    || device.deviceModel == COMBINE_SENSOR_DEVICE_MODEL
                ) {
                    // Passing SOSBUTTON makes setSensorStatusValue treat any non-null value as
                    // normal.
                    setSensorStatusValue(sensorStateBean, it.lastValue, 0, NURSING_STR, NURSING_STR, DeviceType.SOSBUTTON)
                }
            } else if (device.deviceType == DeviceType.ACOUSTO_OPTIC_ALARM) {
                if (it.basMeteId == "0404B100F20001") {
                    setSensorStatusValue(sensorStateBean, it.lastValue, 0, NURSING_STR, NURSING_STR, DeviceType.ACOUSTO_OPTIC_ALARM)
                }
            }  else if (device.deviceType == DeviceType.INFRARED_SENSOR_PANEL) {
                if (it.basMeteId == "02003100F30001") {
                    setSensorStatusValue(sensorStateBean, it.lastValue, 0, NORMAL_STR, WARNING_STR)
                }
            } else if (device.deviceType == DeviceType.MONITORING_PANEL) {
                if (it.basMeteId == "01005704990001") {
                    // Empty when the value is null or above 600, in which case this fragment is
                    // not added.
                    medicineStr = getMonitoringPanelStatusStr(it.lastValue)
                    sensorStateBean.stateTextColor = normalColor
                }
            } else if (!SUPPORT_DEVICE.contains(device.deviceType)) {
                updateCountMap[device.deviceType]?.let { count ->
                    if (count >= TRY_UPDATE_LIMIT) {
                        // Only skips the current attribute; the loop continues with the next one.
                        return@forEach
                    }
                }
                //!SUPPORT_DEVICE的设备只有新设备才执行到这里
                if (CommonManager.tryUpdateManager()) { //记录尝试更新的次数
                    // The first success stores 1 and the second stores 2. After that, the check
                    // above skips this type.
                    updateCountMap[device.deviceType] = if (updateCountMap.containsKey(device.deviceType)) updateCountMap[device.deviceType]!!.plus(
                        1
                    ) else 1
                }

            }
        }
        // Fixed join order: rating, temperature, humidity, then status word. For example, rating
        // "良", temperature 25 and humidity 40 give "良 25℃ 40%".
        if (tempStr.isNotEmpty()) { //有温度，才添加
            if (singleStr.isNotEmpty()) singleStr += " "
            singleStr += tempStr
        }

        if (humidityStr.isNotEmpty()) { //有湿度，才添加
            if (singleStr.isNotEmpty()) singleStr += " "
            singleStr += humidityStr
        }
        if (medicineStr.isNotEmpty()) {
            if (singleStr.isNotEmpty()) singleStr += " "
            singleStr += medicineStr
        }
        // When every fragment is empty, stateStr keeps whatever setSensorStatusValue wrote, or the
        // empty default.
        if(singleStr.isNotEmpty()){
            sensorStateBean.stateStr = singleStr
        }

    }

    /**
     * A null value always yields the normal text and color, ignoring leftStr. A value equal to
     * statusValue yields leftStr with normal color; any other value yields rightStr with warning
     * color. For a door sensor, 0 gives CLOSE_STR and 1 gives OPEN_STR in warning color.
     */
    private fun setSensorStatusValue(
        sensorStateBean: SensorStateBean,
        value: Int?,
        statusValue: Int,
        leftStr: String,
        rightStr: String,
        deviceType: Int = 0
    ) {
        if (value == null) {
            sensorStateBean.stateTextColor = normalColor
            sensorStateBean.stateStr = NORMAL_STR
        } else {
            // Passing SOSBUTTON or ACOUSTO_OPTIC_ALARM as deviceType forces the normal outcome for
            // every non-null value.
            val isNormal = value == statusValue || deviceType == DeviceType.SOSBUTTON || deviceType == DeviceType.ACOUSTO_OPTIC_ALARM
            sensorStateBean.stateStr = if (isNormal) {
                leftStr
            } else rightStr
            sensorStateBean.stateTextColor = if (isNormal) normalColor else warningColor
        }
    }

    /**
     * 数据监测面板状态
     */
    private fun getMonitoringPanelStatusStr(value : Int?):String{
        // Upper bounds are inclusive: 120, 200, 250, 600. For example, 180 gives "良", 250 gives
        // "中", and 700 gives an empty string. Negative values fall into the first band.
        if(value != null) {
            if(value <= 120) return "优"
            else if(value <= 200) return "良"
            else if(value <= 250)  return "中"
            else if(value <= 600)  return "差"
        }
        return ""
    }

    /**
     * 需要根据不同类型拼接不同字符
     */
    private fun getSingleString(type: Int, it: AttributeBean): String {
        var result = ""
        // Produces text only for type 45 with this attribute id; every other input returns an
        // empty string.
        if (type == 45 && it.basMeteId == "01002D200D0001") {
            if (it.lastValue == null) {
                return "正常"
            }
            // Upper bounds are inclusive: 35, 75, 115, 150, 250, and anything above 250 falls in
            // the last band. For example, 100 gives "轻度" and 251 gives "严重".
            result = if (it.lastValue <= 35) {
                "优"
            } else if (it.lastValue > 35 && it.lastValue <= 75) {
                "良"
            } else if (it.lastValue > 75 && it.lastValue <= 115) {
                "轻度"
            } else if (it.lastValue > 115 && it.lastValue <= 150) {
                "中度"
            } else if (it.lastValue > 150 && it.lastValue <= 250) {
                "重度"
            } else if (it.lastValue > 250) {
                "严重"
            } else {
                ""
            }
        }
        return result
    }
}
