/*
 * Builds a device's display string from its type, parameter list and FromType through a
 * DeviceTypeManager lookup. When no string is found for a type missing from
 * PluginUser.DEVICE_TYPES, it asks CommonManager to update its manager, with a per-type cap kept
 * in updateCountMap.
 */
package com.zenvetra.common

import android.os.Bundle
import com.zenvetra.CommonManager
import com.pelreren.iehp.smart.shlib.device.DeviceTypeManager
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shlib.bean.ParamsBean
import com.pelreren.iehp.smart.shlib.http.util.LogUtil
import java.util.HashMap

object DeviceModelUtils {

    /**
     * Counts successful update attempts per device type for the life of the process. Failed
     * attempts are not counted.
     */
    private val updateCountMap = HashMap<Int, Int>()
    private const val TRY_UPDATE_LIMIT = 2

    @JvmStatic
    fun getDeviceParams(bundle: Bundle): String {
        val deviceType = bundle.getInt("GSH_KEY_COMMON_DEVICE_TYPE_KEY")
        // The bundle must carry both the params list and the FromType. If either is missing, the
        // call throws here.
        val params = bundle.getParcelableArrayList<ParamsBean>("GSH_KEY_COMMON_PARAMS_KEY")!!
        val fromType = bundle.getSerializable("GSH_KEY_COMMON_FROM_TYPE_KEY") as FromType
        return deviceParams(deviceType, params, fromType)
    }

    @JvmStatic
    fun deviceParams(deviceType: Int, list: List<ParamsBean>, type: FromType): String {
        // This fixed type skips both the state lookup and the per-type cap. It always tries an
        // update, logs the outcome and returns an empty string.
        if (deviceType == -1256341111) {
            LogUtil.e("f tryUpdateManager " + CommonManager.tryUpdateManager())
            return ""
        }
        var result = ""
        result = when (type) {
            FromType.HOME -> DeviceTypeManager.getHomeDeviceState(deviceType, ArrayList(list))
            FromType.CONDITION -> DeviceTypeManager.getConditionDeviceState(deviceType, ArrayList(list))
            FromType.EXECUTE -> DeviceTypeManager.getExecuteDeviceState(deviceType, ArrayList(list))
        }
            ?: if (!PluginUser.DEVICE_TYPES.contains(deviceType)) {
                // 未知设备类型时尝试更新管理器，每种类型最多尝试 TRY_UPDATE_LIMIT 次
                val count = updateCountMap[deviceType]
                // Example: the first two successful updates for an unknown type store 1 and then
                // 2. After that, count equals the limit, so no further update is tried, and a null
                // lookup still yields an empty string.
                if (count == null || count < TRY_UPDATE_LIMIT) {
                    if (CommonManager.tryUpdateManager()) {
                        updateCountMap[deviceType] = if (count == null) 1 else count + 1
                    }
                }
                ""
            } else ""
        return result
    }

}
