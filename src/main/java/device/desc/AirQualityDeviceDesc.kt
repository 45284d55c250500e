/*
 * Describes a monitoring panel with five readings. defaultParam seeds a threshold and operator for
 * five parameter ids. deviceState turns one of those same ids, with its value and operator, into
 * display text on a fixed slot of DeviceStateResult, from first to fifth.
 */
package device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType
import java.util.ArrayList

class AirQualityDeviceDesc : DeviceDesc {

    override fun deviceType(): Int {
        // MONITORING_PANEL is 87 (0x57).
        return DeviceType.MONITORING_PANEL
    }

    private val levels = arrayOf("优", "良", "中", "差")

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
        // With the level mapping below, this default of 200 with ">" renders as "空气质量中" (air
        // quality moderate).
        defaultParam.addParam("01005704990001", 200, ">")
        defaultParam.addParam("01005704020001", 26, ">")
        defaultParam.addParam("01005704050001", 65, ">")
        defaultParam.addParam("010057200D0001", 250, ">")
        defaultParam.addParam("010057040D0001", 1000, ">")
    }

    override fun deviceState(
        id: String,
        value: Int,
        operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        // An id not listed here leaves deviceState untouched. In the three range branches, any
        // operator other than ">" is shown as "低于" (below); for example, 65 with ">" gives
        // "高于65%".
        when (id) {
            "01005704020001" -> deviceState.secondState().setState(
                getValue(
                    "${value}℃",
                    operator,
                    type
                )
            )
            "01005704050001" -> deviceState.thirdState().setState("${if (operator == ">") "高于" else "低于"}${value}%")
            "01005704990001" -> {
                // Maps the configured threshold (and direction at 200) to an index into levels
                val level = when (value) {
                    120 -> 0
                    // Only at 200 does the operator matter: "<" gives 良 (good), and anything else
                    // gives 中. Unlisted values such as 150 also fall back to 中, so levels[level]
                    // always stays within 0..3.
                    200 -> if ("<" == operator) 1 else 2
                    250 -> 3
                    else -> 2
                }
                deviceState.firstState().setState("空气质量" + levels[level])
            }
            "010057200D0001" -> deviceState.fourthState().setState("${if (operator == ">") "高于" else "低于"}${value}ug/m³")
            "010057040D0001" -> deviceState.fifthState().setState("${if (operator == ">") "高于" else "低于"}${value}ppm")
        }
    }
}
