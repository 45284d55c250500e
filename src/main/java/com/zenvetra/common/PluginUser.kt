/*
 * Decides whether a device entry point should hand a device to a plugin. shouldUsePlugin splits a
 * target string into numeric segments with tryToInt, then applies rules chosen by the entry id,
 * keyed on device type, model and a third segment. DEVICE_TYPES also feeds DeviceModelUtils. A
 * type missing from it counts as plugin-handled for one-segment control or pair targets and for
 * link targets that match no rule. Unrecognised entry ids give false.
 */
package com.zenvetra.common

import com.syvito.utils.CommonHelper
import com.zenvetra.hardcode.ManagerDeviceType
import com.zenvetra.hardcode.VersionCode
import com.pelreren.iehp.smart.shlib.bean.Device
import com.pelreren.iehp.smart.shlib.bean.MsgListBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import com.pelreren.iehp.smart.shlib.http.util.LogUtil
import java.io.Serializable

object PluginUser {

    @JvmStatic
    val DEVICE_TYPES =
        arrayListOf(
            0
            , 1
            , 2
            , 6667
            , 768
            , 517
            , 519
            , 515
            , 81
            , 82
            , 7
            , 15
            , 16
            , 17
            , 12
            , 518
            , 48
            , 257
            , 46
            , 254
            , 18
            , 10
            , 868
            , 770
            , 45
            , 40
            , 43
            , 39
            , 42
            , 21
            , 263
            , 47
            , 277
            , 1201
            , 49
            , 87
            , 83
        )

    private const val MESSAGE_TARGET_SPLIT = "_"
    private const val INFRARED_PAIR = 0
    private const val DEVICE_MODEL_AIR_WHEN_INFRARED_TYPE = -5

    /**
     * 说明 已经存在的配置在此进行梳理确定是否是动态的
     */
    @JvmStatic
    fun shouldUsePlugin(enterId: Int, target: String, targetObj: Serializable?): Boolean {
        // target 以 "_" 分隔，依次为 deviceType、deviceModel 等
        val params = target.split(MESSAGE_TARGET_SPLIT)
        val size = params.size
        // split always yields at least one element, so this index exists. An empty or non-numeric
        // first segment reads as -10086.
        val deviceType = params[0].tryToInt()
        LogUtil.e("f should use plugin " + target + " " + params.toString() + " " + deviceType + " " + enterId + " " + DEVICE_TYPES.contains(deviceType) + " " + targetObj)
        // Example: on these entries, target "5" gives true because 5 is not in DEVICE_TYPES, while
        // "7" gives false. With two or more segments, the list is not consulted at all.
        if (enterId == CommonHelper.ENTER_ID_CONTROL || enterId == CommonHelper.ENTER_ID_PAIR) {
            if (size <= 1) {
                return !DEVICE_TYPES.contains(deviceType)
            }
            val deviceModel = params[1].tryToInt()
            // The third segment, when present, is compared; a missing one reads as -10086.
            val compare = params.getOrElse(2) { "" }.tryToInt()
            if (deviceType == DeviceType.INFRARED) {
                if (enterId == CommonHelper.ENTER_ID_CONTROL) {
                    // On the control entry, an infrared target needs a Device as targetObj. Any
                    // other object, or null, makes this cast throw.
                    val device = targetObj as Device
                    // && binds tighter than ||, so models 336 and 337 match on their own. Model -5
                    // also needs third segment 2 and a disturbState of 0.
                    if (deviceType == DeviceType.INFRARED && (deviceModel == 336 || deviceModel == 337
                                || compare == 2 && deviceModel == DEVICE_MODEL_AIR_WHEN_INFRARED_TYPE && device.disturbState == 0)) {
                        return true
                    }
                } else {
                    if ((deviceType == DeviceType.INFRARED && (deviceModel == 336 || deviceModel == 337))) {
                        return true
                    }
                }
            } else if (deviceType == DeviceType.AIRCONDITION || deviceType == ManagerDeviceType.DEVICE_TYPE_HAIER) {
                if ((deviceModel == 424 || deviceModel == 423)) {
                    return true
                }
            } else if (deviceType == DeviceType.SBK) {
                // On control or pair, SBK depends only on the host version. Entry 5 accepts SBK
                // regardless of it.
                return VersionCode.HOST_VERSION > 25
            } else if (deviceType == 16) {
                if (ManagerDeviceType.isLechengModel(deviceModel)) {
                    return true
                }
            }
            return false
        }
        if (enterId == CommonHelper.ENTER_ID_LINK) {
            // The third segment, when present, is the net state.
            val deviceModel = params.getOrElse(1) { "" }.tryToInt()
            val netState = params.getOrElse(2) { "" }.tryToInt()
            // The -5 here is the same model value as DEVICE_MODEL_AIR_WHEN_INFRARED_TYPE. Here it
            // is matched by net state 2 instead of a Device check.
            if (deviceType == DeviceType.INFRARED && deviceModel == -5 && netState == 2) {
                return true
            }
            if (deviceType == DeviceType.AIRCONDITION && deviceModel == 424 && netState == 4) {
                return true
            }
            if (deviceType == ManagerDeviceType.DEVICE_TYPE_HAIER && deviceModel == 423 && netState == 4) {
                return true
            }

            // Targets that match none of the rules above are plugin-handled exactly when their
            // type is not in DEVICE_TYPES.
            return if (size <= 1) {
                !DEVICE_TYPES.contains(deviceType)
            } else {
                !DEVICE_TYPES.contains(deviceType)
            }
        }
        if (enterId == 5) {
            // Entries 5 to 9 read params[1] directly, so their targets need at least two segments
            // or this line throws.
            val deviceModel = params[1].tryToInt()
            if (deviceType == DeviceType.SBK) {
                return true
            }  else if (deviceType == 16) {
                if (ManagerDeviceType.isLechengModel(deviceModel)) {
                    return true
                }
            }
            return false
        }
        if (enterId == 6) {
            val deviceModel = params[1].tryToInt()
            if (deviceType == 16) {
                if (ManagerDeviceType.isLechengModel(deviceModel)) {
                    return true
                }
            }
            return false
        }
        if (enterId == 7) {
            val deviceModel = params[1].tryToInt()
            if (deviceType == 16) {
                if (ManagerDeviceType.isLechengModel(deviceModel)) {
                    return true
                }
            }
            return false
        }
        if (enterId == 8) {
            val deviceModel = params[1].tryToInt()
            // as? turns any other targetObj, including null, into null, which yields false.
            val dataBean = targetObj as? MsgListBean.DataBean
            // A type-16 model accepted by isLechengModel still gives false when basMeteId is null,
            // or is ONLINE or OFFLINE in any letter case.
            if (deviceType == 16 && ManagerDeviceType.isLechengModel(deviceModel) && dataBean != null && null != dataBean.basMeteId
                && !dataBean.basMeteId.equals("ONLINE", true)
                && !dataBean.basMeteId.equals("OFFLINE", true)) {
                return true
            }
            return false
        }
        if (enterId == 9) {
            val deviceModel = params[1].tryToInt()
            // Air-conditioning model 424 is accepted here without the net state that the link
            // entry requires.
            if (deviceType == DeviceType.AIRCONDITION && deviceModel == 424) {
                return  true
            }
        }
        return false
    }
}

/**
 * Returns -10086 and logs the failure for any string toInt rejects, such as an empty, blank,
 * decimal or out-of-range value. A string holding "-10086" cannot be told apart from a failure.
 */
fun String.tryToInt(): Int {
    var result = -10086
    try {
        result = this.toInt()
    } catch (e: Exception) {
        LogUtil.e("f tryToInt err $result")
    }
    return result
}
