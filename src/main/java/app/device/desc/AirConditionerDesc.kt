/*
 * Describes the air conditioner device type: defaultParam appends preset id/value entries to the
 * caller's list, and deviceState turns one reported id and value into a display label in one of
 * four state slots. There are two id families, the smart-mirror one chosen when flag is exactly
 * "GSH_FLAG_SMART_MIRROR" and the plain one otherwise. Every deviceState branch accepts the
 * matching id from both families, so an id added to defaultParam needs a matching case there.
 */
package app.device.desc

import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.device.DeviceDesc
import com.pelreren.iehp.smart.shlib.device.DeviceStateResult
import com.pelreren.iehp.smart.shlib.device.FromType
import com.pelreren.iehp.smart.shlib.device.LinkType

/**
 * 空调
 */
class AirConditionerDesc : DeviceDesc {
    override fun deviceType(): Int {
        return DeviceType.AIRCONDITION
    }

    //GSH_FLAG_SMART_MIRROR  智能镜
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
        // The flag must match exactly; any other flag takes the plain air conditioner branch.
        if ("GSH_FLAG_SMART_MIRROR" == flag) {//智能镜
            // Power defaults to 10, which deviceState renders as the on label.
            defaultParam.addParam( //开关
                "04036400050002",
                10
            )
            // Mode defaults to 3, which deviceState renders as the cooling label.
            defaultParam.addParam(  //模式
                "04036400050001",
                3
            )
            // Execute links and scenes get exact targets, and here the mirror also gets a wind
            // speed default. Every other case gets a single temperature entry carrying the ">"
            // operator, so the mirror adds no wind speed there.
            if (linkType == LinkType.EXECUTE || type == LinkType.SCENE) {
                defaultParam.addParam( //温度
                    "03036400070001",
                    26
                )
                defaultParam.addParam( //风速
                    "04036400090001",
                    1
                )
            } else {
                defaultParam.addParam(  //温度
                    "03036400070001",
                    26,
                    ">"
                )
            }
        } else { //普通空调
            defaultParam.addParam( //开关
                "04030000050002",
                10
            )
            defaultParam.addParam(  //模式
                "04030000050001",
                3
            )
            // Unlike the mirror branch, wind speed is added for every link type.
            defaultParam.addParam(  //风速
                "04030000090001",
                1
            )
            if (linkType == LinkType.EXECUTE || type == LinkType.SCENE) {
                defaultParam.addParam( //温度
                    "03030000070001",
                    26
                )
            } else {
                defaultParam.addParam(  //温度
                    "03030000070001",
                    26,
                    ">"
                )
            }
        }
    }

    override fun deviceState(
        id: String,
        value: Int,
        operator: String,
        type: FromType,
        deviceState: DeviceStateResult
    ) {
        // Mode writes the fourth slot, power the first, wind the third and temperature the second;
        // unknown ids change nothing.
        when (id) {
            "04030000050001", "04036400050001" -> {
                // Only 3, 4, 8 and 7 have labels; for example value 5 yields an empty mode label.
                val modeTxt =
                    if (value == 3) "制冷" else if (value == 4) "制热" else if (value == 8) "除湿" else if (value == 7) "送风" else ""
                deviceState.fourthState().state = modeTxt
            }
            "04030000050002", "04036400050002" -> deviceState.firstState().state =
                if (value == 10) "开" else "关"
            "04030000090001", "04036400090001" -> {
                // Wind values 1 to 3 map to low, medium and high; anything else gives an empty
                // label.
                val windTxt =
                    if (value == 1) "低风" else if (value == 2) "中风" else if (value == 3) "高风" else ""
                deviceState.thirdState().state = windTxt
            }
            "03030000070001", "03036400070001" -> {
                // non-positive temperatures fall back to 26
                val temp = if (value <= 0) 26 else value
                // The label is built from the temperature and passed with operator and type
                // through getValue before it is set, for example 28 gives "28℃" and -2 gives
                // "26℃".
                deviceState.secondState().setState(
                    getValue(
                        temp.toString() + "℃",
                        operator,
                        type
                    )
                )
            }
        }
    }
}
