/*
 * Describes device type 87, a panel with five threshold parameters: defaultParam seeds each id
 * with a value and the '>' operator, and deviceState routes each id to its own state slot, first
 * through fifth, formatting the value with an above/below prefix and a unit, while unknown ids are
 * ignored.
 */
package com.zenvetra.device.devices.sensor

import com.zenvetra.device.DeviceDesc
import com.zenvetra.device.DeviceStateResult
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ExtsBean

import java.util.ArrayList

class MonitoringPanelDevice : DeviceDesc {
    override fun deviceType(): Int {
        return 87
    }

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
        // Seeded with '>': 200 shows as grade 中, then 26℃, 65%, 250 ug/m³ and 1000 ppm.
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
        when (id) {
            "010057040D0001" -> {
                // Any operator other than '>' yields 低于 (below); '>' with 1000 gives 高于1000ppm.
                deviceState.fifthState().state = "${if (operator != ">") "低于" else "高于"}$value" + "ppm"
            }
            "01005704990001" -> {
                // Map the threshold value to an air quality grade index
                deviceState.firstState().state = "空气质量${MONITORING_PANEL_AIR_STATE[when (value) {
                    120 -> 0
                    200 -> if ("<" == operator) 1 else 2
                    250 -> 3
                    else -> 2
                }]}"
            }
            "01005704020001" -> {
                // Temperature text comes from getValue, which also gets the FromType, unlike the
                // inline prefixes of the other ids.
                deviceState.secondState().state = getValue("$value℃", operator, type)
            }
            "01005704050001" -> {
                deviceState.thirdState().state = "${if (operator != ">") "低于" else "高于"}$value%"
            }
            "010057200D0001" -> {
                deviceState.fourthState().state = "${if (operator != ">") "低于" else "高于"}$value" + "ug/m³"
            }
        }
    }

    /**
     * Index 0..3 is picked by value; 200 with '<' gives 良, and an unlisted value like 150 falls
     * back to 中.
     */
    private val MONITORING_PANEL_AIR_STATE = arrayOf("优", "良", "中", "差")
}
