/*
 * Supplies default linkage parameters for a device. getDeviceExts reads the device identifiers
 * from a Bundle and fetches the default ExtsBean list from DeviceTypeManager. It writes that list
 * back into the same Bundle and returns the Bundle through the callback.
 * getDefaultVirtualExtBaseMeteId maps a few sensor types to fixed ids.
 */
package com.zenvetra.common

import android.os.Bundle
import com.syvito.calback.CommonLinkageDefaultParamCallBack
import com.pelreren.iehp.smart.shlib.device.DeviceTypeManager
import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import java.util.ArrayList

object LinkageDefaultParamUtil {

    fun getDeviceExts(bundle: Bundle, callback: CommonLinkageDefaultParamCallBack) {
        // Missing int keys read as 0 and a missing flag reads as an empty string, so the lookup
        // still runs with those values.
        val deviceType = bundle.getInt("GSH_KEY_DEVICE_TYPE")
        val deviceModel = bundle.getInt("GSH_KEY_DEVICE_MODEL")
        val manufacturerId = bundle.getInt("GSH_KEY_MANUFACTURER_ID")
        val agreementId = bundle.getInt("GSH_KEY_AGREEMENT_ID")
        val type = bundle.getInt("GSH_KEY_COMMON_TYPE_KEY")
        val linkType = bundle.getInt("GSH_KEY_COMMON_LINK_TYPE_KEY")
        val flag = bundle.getString("GSH_KEY_COMMON_FLAG_KEY", "")
        bundle.putParcelableArrayList(
            "GSH_KEY_COMMON_DEFAULT_EXT_KEY",
            getExts(deviceType, deviceModel, manufacturerId, agreementId, type, linkType, flag)
        )
        // The callback receives the caller's own bundle, now carrying the ext list. It is called
        // before this method returns.
        callback.result(bundle)
    }

    private fun getExts(deviceType: Int, deviceModel: Int, manufacturerId: Int, agreementId: Int, type: Int, linkType: Int, flag: String): ArrayList<ExtsBean> {
        // A null result becomes an empty list, so the bundle never receives a null list.
        return DeviceTypeManager.getDefaultParam(deviceType, deviceModel, manufacturerId, agreementId, type, linkType, flag)
            ?: ArrayList()
    }

    // 按设备类型返回默认的虚拟 basMeteId
    fun getDefaultVirtualExtBaseMeteId(deviceType: Int): String {
        // Unlisted types get an empty string, including sensor types such as MONITORING_PANEL that
        // DeviceUtil.isSensorDevice accepts.
        return when (deviceType) {
            DeviceType.DOORMAGNETICSENSOR -> "02001500150001"
            DeviceType.INFRAREDSENSOR -> "02010704060001"
            DeviceType.SOSBUTTON -> "02011500410001"
            DeviceType.CO_GAS_SENSOR -> "020027004A0001"
            DeviceType.SMOKE_SENSOR -> "02002800280001"
            DeviceType.WATERSENSOR -> "02002A002A0001"
            DeviceType.COMBUSTIBLE_GAS_SENSOR -> "02002B00460001"
            DeviceType.INFRARED_CURTAIN -> "02002F00F10001"
            DeviceType.BIDIRECTIONAL_INFRARED_CURTAIN -> "02003000F30001"
            else -> ""
        }
    }

}
