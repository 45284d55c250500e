/*
 * Tells the shared device library how to treat one device type: defaultParam writes eight default
 * entries, keyed by id strings, into the list the caller passes. deviceType reports
 * DeviceType.SMART_MIRROR, and deviceState adds no state text.
 */
package app.device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType
import com.pelreren.iehp.smart.shlib.device.LinkType

class Device868Desc : DeviceDesc {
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
        defaultParam.addParam("04036400050002", 10)
        defaultParam.addParam("04036400050001", 3)
        defaultParam.addParam("04036400090001", 1)
        // Only this entry changes form. For execute links, or when the type parameter equals
        // LinkType.SCENE, it is added with 26 and no operator. Otherwise it is added with 26 and
        // ">".
        if (linkType == LinkType.EXECUTE || type == LinkType.SCENE) {
            defaultParam.addParam("03036400070001", 26)
        } else {
            defaultParam.addParam("03036400070001", 26, ">")
        }
        defaultParam.addParam("040364000A0002", 10)
        defaultParam.addParam("040364000B0001", 1)
        defaultParam.addParam("040364000A0003", 10)
        defaultParam.addParam("03036400110001", 20)
    }

    /**
     * The body is empty, so the result is left unchanged for every id and source.
     */
    override fun deviceState(id: String, state: Int, operator: String, type: FromType, deviceState: DeviceStateResult) {
    }

    override fun deviceType(): Int {
        return DeviceType.SMART_MIRROR
    }
}
