/*
 * Describes a six-scene panel. Only the first scene datapoint is seeded with 1, yet deviceState
 * recognises six ids and writes a label for whichever scene reported. The FromType decides whether
 * the panel shows a generic online label or the scene's name.
 */
package app.device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType

class SceneDesc : DeviceDesc {
    override fun deviceType(): Int {
        return DeviceType.SIX_SCENE_PANEL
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
        defaultParam.addParam("02000C00400001", 1)
    }

    override fun deviceState(
        id: String, dpState: Int, operator: String, type: FromType, deviceState: DeviceStateResult
    ) {
        // On the home screen the id and dpState are ignored, so every report shows the online
        // label.
        if (type == FromType.HOME) {
            deviceState.firstState().state = "在线"
        } else {
            // dpState is not read here: the label names the scene by id alone, and an unknown id
            // overwrites the label with an empty string.
            deviceState.firstState().state = when (id) {
                "02000C00400001" -> "场景一路"
                "02000C00400002" -> "场景二路"
                "02000C00400003" -> "场景三路"
                "02000C00400004" -> "场景四路"
                "02000C00400005" -> "场景五路"
                "02000C00400006" -> "场景六路"
                else -> ""
            }
        }
    }

}
