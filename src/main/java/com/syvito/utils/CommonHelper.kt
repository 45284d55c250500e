/*
 * Turns plugin requests into direct return values. Each query fills a pooled Bundle with keyed
 * arguments and calls the plugin manager's enter with its own numeric code. The callback writes
 * the answer into a local variable, and the query returns that variable, falling back to a default
 * when nothing was written before enter returned. Most queries clear their bundle and return it to
 * OBJ_BUNDLES afterward. Device-state queries use a GetState cached from code 2005, which reset
 * drops so the next query fetches it again, and makeTarget joins values with underscores into
 * target strings.
 */
package com.syvito.utils

import android.os.Bundle
import com.syvito.calback.CommonDecodeCameraInfoCallBack
import com.syvito.calback.CommonDeviceStateCallBack
import com.syvito.calback.CommonLinkageDefaultParamCallBack
import com.syvito.calback.CommonSensorStateCallBack
import com.syvito.calback.CommonShouldUsePluginCallBack
import com.syvito.calback.GetStateCallBack
import com.syvito.calback.ManagerRefreshCallBack
import com.syvito.common.GetState
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.bean.FromType
import com.pelreren.iehp.smart.shkit.bean.sensor.SensorStateBean
import com.pelreren.iehp.smart.shlib.bean.Device
import com.pelreren.iehp.smart.shlib.bean.ExtsBean
import com.pelreren.iehp.smart.shlib.bean.ParamsBean
import java.io.Serializable
import java.util.ArrayList

object CommonHelper {

    @JvmStatic
    val ENTER_ID_PAIR = 1
    @JvmStatic
    val ENTER_ID_CONTROL = 2
    @JvmStatic
    val ENTER_ID_LINK = 3
    @JvmStatic
    val ENTER_ID_SETTING = 4
    @JvmStatic
    val ENTER_ID_PAIR_WITHOUT_TIP = 5
    @JvmStatic
    val ENTER_ID_SCAN_RESULT = 6
    @JvmStatic
    val ENTER_ID_EDIT_DEVICE = 7
    @JvmStatic
    val ENTER_ID_MSG = 8
    @JvmStatic
    val ENTER_ID_JUST_SWITCH = 9

    /**
     * Null until the plugin hands over an implementation through getStateImpl(), and set back to
     * null by reset.
     */
    var getStateImpl: GetState? = null


    /**
     * Reusable argument bundles: getBundle takes from the front, and recycleBundle appends cleared
     * ones at the back.
     */
    private val OBJ_BUNDLES = ArrayList<Bundle>()

    /**
     * A pooled bundle leaves the pool while in use; when the pool is empty a new Bundle is created
     * instead.
     */
    private fun getBundle(): Bundle {
        if (OBJ_BUNDLES.isEmpty()) {
            return Bundle()
        }
        return OBJ_BUNDLES.removeAt(0)
    }

    /**
     * Cleared before pooling so keys from one request, such as GSH_KEY_DEVICE_TYPE, cannot carry
     * over into the next request that reuses the bundle.
     */
    private fun recycleBundle(bundle: Bundle) {
        bundle.clear()
        OBJ_BUNDLES.add(bundle)
    }

    /**
     * Drops only the cached GetState; the next device-state query asks the plugin for a new one.
     */
    @JvmStatic
    fun reset() {
        getStateImpl = null
    }

    @JvmStatic
    fun registerOnManagerRefreshCallBack(callBack: ManagerRefreshCallBack) {
        PluginManager.getInstance().registerRefreshCallBack(callBack)
    }

    @JvmStatic
    fun unregisterOnManagerRefreshCallBack(callBack: ManagerRefreshCallBack) {
        PluginManager.getInstance().unRegisterRefreshCallBack(callBack)
    }

    @JvmStatic
    fun isSensorDevice(deviceType: Int): Boolean {
        var isSensor = false
        val bundle = getBundle()
        bundle.putInt("GSH_KEY_DEVICE_TYPE", deviceType)
        // isSensor is read right after enter returns, so it reflects the answer only when the
        // callback runs during enter; otherwise false comes back.
        PluginManager.getInstance().getPluginManager().enter(
            PluginManager.getApp(),
            3001,
            bundle,
            object : CommonShouldUsePluginCallBack {
                override fun result(element: Boolean) {
                    isSensor = element
                }
            })
        return isSensor
    }

    @JvmStatic
    fun getSensorState(device: Device): SensorStateBean {
        var sensorStateBean: SensorStateBean? = null
        val bundle = getBundle()
        bundle.putSerializable("GSH_KEY_DEVICE_BEAN", device)
        PluginManager.getInstance().getPluginManager().enter(
            PluginManager.getApp(),
            2003,
            bundle,
            object : CommonSensorStateCallBack {
                override fun onSensorState(state: SensorStateBean?) {
                    sensorStateBean = state
                }
            })
        // The !! throws NullPointerException when the callback passed null or had not run by the
        // time enter returned.
        return sensorStateBean!!
    }

    /**
     * The three public state queries differ only in the FromType they pass: HOME, CONDITION or
     * EXECUTE.
     */
    @JvmStatic
    fun getHomeDeviceState(deviceType: Int, params: kotlin.collections.ArrayList<ParamsBean>): String {
        return getDeviceState(deviceType, params, FromType.HOME)
    }

    @JvmStatic
    fun getConditionDeviceState(deviceType: Int, params: kotlin.collections.ArrayList<ParamsBean>): String {
        return getDeviceState(deviceType, params, FromType.CONDITION)
    }

    @JvmStatic
    fun getExecuteDeviceState(deviceType: Int, params: kotlin.collections.ArrayList<ParamsBean>): String {
        return getDeviceState(deviceType, params, FromType.EXECUTE)
    }

    @JvmStatic
    private fun getDeviceState(
        deviceType: Int,
        params: kotlin.collections.ArrayList<ParamsBean>,
        fromType: FromType
    ): String {
        // Fetches the implementation first when none is cached; if it is still null afterward, an
        // empty string is returned.
        getStateImpl()
        return getStateImpl?.getState(deviceType, params, fromType) ?: ("")
    }

    @JvmStatic
    fun isSupportCameraByScanResult(scanResultStr: String): Boolean {
        var support = false
        val bundle = getBundle()
        bundle.putString("GSH_KEY_SCAN_RESULT", scanResultStr)
        PluginManager.getInstance().getPluginManager().enter(
            PluginManager.getApp(),
            2006,
            bundle,
            object : CommonShouldUsePluginCallBack {
                override fun result(element: Boolean) {
                    support = element
                }
            })
        // Recycled only after enter has returned, so the arguments stay in place for the whole
        // call; afterward the bundle is cleared and may serve the next request.
        recycleBundle(bundle)
        return support
    }

    /**
     * Sends both type and model; answers false unless the callback sets a value during enter.
     */
    @kotlin.Deprecated("after 4.0.0")
    @JvmStatic
    fun isYsCamera(deviceType: Int, deviceModel: Int): Boolean {
        var isYs = false
        val bundle = getBundle()
        bundle.putInt("GSH_KEY_DEVICE_TYPE", deviceType)
        bundle.putInt("GSH_KEY_DEVICE_MODEL", deviceModel)
        PluginManager.getInstance().getPluginManager().enter(
            PluginManager.getApp(),
            2008,
            bundle,
            object : CommonShouldUsePluginCallBack {
                override fun result(element: Boolean) {
                    isYs = element
                }
            })
        recycleBundle(bundle)
        return isYs
    }

    @JvmStatic
    fun getDecodeDeviceInfo(scanResultStr: String): Device {
        var info: CameraInfoBean? = null
        val bundle = getBundle()
        bundle.putString("GSH_KEY_SCAN_RESULT", scanResultStr)
        PluginManager.getInstance().getPluginManager().enter(
            PluginManager.getApp(),
            2007,
            bundle,
            object : CommonDecodeCameraInfoCallBack {
                override fun result(element: CameraInfoBean?) {
                    info = element
                }
            })
        recycleBundle(bundle)
        // Without decoded info the device gets type and model 0, and kindName and deviceSn stay
        // null.
        val device = Device()
        device.deviceType = info?.deviceType ?: 0
        device.deviceModel = info?.deviceModel ?: 0
        device.kindName = info?.modelName
        device.deviceSn = info?.deviceSerial
        return device
    }

    @JvmStatic
    fun getDefaultVirtualExt(deviceType: Int): String {
        // Starts empty, so an empty string is returned when the callback gives nothing during
        // enter.
        var ext = ""
        val bundle = getBundle()
        bundle.putInt("GSH_KEY_DEVICE_TYPE", deviceType)
        PluginManager.getInstance().getPluginManager().enter(
            PluginManager.getApp(),
            2004,
            bundle,
            object : CommonDeviceStateCallBack {
                override fun result(element: String) {
                    ext = element
                }
            })
        recycleBundle(bundle)
        return ext
    }

    @JvmStatic
    fun getDefaultExtParam(
        deviceType: Int,
        deviceModel: Int,
        manufacturerId: Int,
        agreementId: Int,
        type: Int,
        linkType: Int,
        flag: String = ""
    ): ArrayList<ExtsBean> {
        var defaultExts: ArrayList<ExtsBean>? = null
        val bundle = getBundle()
        bundle.putInt("GSH_KEY_DEVICE_TYPE", deviceType)
        bundle.putInt("GSH_KEY_DEVICE_MODEL", deviceModel)
        bundle.putInt("GSH_KEY_MANUFACTURER_ID", manufacturerId)
        bundle.putInt("GSH_KEY_AGREEMENT_ID", agreementId)
        bundle.putInt("GSH_KEY_COMMON_TYPE_KEY", type)
        bundle.putInt("GSH_KEY_COMMON_LINK_TYPE_KEY", linkType)
        bundle.putString("GSH_KEY_COMMON_FLAG_KEY", flag)
        PluginManager.getInstance().getPluginManager().enter(
            PluginManager.getApp(),
            2002,
            bundle,
            object : CommonLinkageDefaultParamCallBack {
                override fun result(resultBundle: Bundle?) {
                    defaultExts = resultBundle?.getParcelableArrayList("GSH_KEY_COMMON_DEFAULT_EXT_KEY")
                }
            })
        recycleBundle(bundle)
        // A null resultBundle, a missing key or no callback leaves defaultExts null, and a new
        // empty list is returned instead.
        return defaultExts ?: ArrayList()
    }

    /**
     * 目标规则拼接的分隔符
     */
    private const val MESSAGE_TARGET_SPLIT: String = "_"

    /**
     * Puts the separator only between arguments: makeTarget(2, "abc", 7) gives "2_abc_7", a single
     * argument gives its own text, and no arguments give an empty string.
     */
    @JvmStatic
    fun  makeTarget(vararg args: Any): String {
        var string = ""
        for (i in args.indices){
            string += args[i].toString()
            if (i < args.size - 1) {
                string += MESSAGE_TARGET_SPLIT
            }
        }
        return string
    }

    /**
     * Same query as the three-argument isPlugin, sent without a target object.
     */
    @JvmStatic
    fun isPlugin(enterId: Int, target: String): Boolean {
        return isPlugin(enterId, target, null)
    }

    // 获取状态的实现(已有实现时不再重复请求)
    private fun getStateImpl() {
        // Asks only while nothing is cached; the implementation is stored only if the callback
        // runs, so later calls retry while it stays null.
        if (getStateImpl == null) {
            PluginManager.getInstance().getPluginManager().enter(
                PluginManager.getApp(),
                2005,
                null,
                object : GetStateCallBack {
                    override fun stateImpl(getStateImpl: GetState) {
                        // Qualified with CommonHelper because the callback parameter shadows the
                        // cached property of the same name.
                        CommonHelper.getStateImpl = getStateImpl
                    }
                })
        }
    }

    @JvmStatic
    fun isPlugin(enterId: Int, target: String, targetObj: Serializable?): Boolean {
        var result = false
        val bundle = getBundle()
        bundle.putInt("GSH_KEY_PLUGIN_ENTER_ID_KEY", enterId)
        bundle.putString("GSH_KEY_PLUGIN_TARGET_KEY", target)
        // For a null targetObj the key is left out of the bundle rather than stored with a null
        // value.
        if (targetObj != null) {
            bundle.putSerializable("GSH_KEY_PLUGIN_TARGET_OBJ_KEY", targetObj)
        }
        PluginManager.getInstance().getPluginManager().enter(
            PluginManager.getApp(),
            1009,
            bundle,
            object : CommonShouldUsePluginCallBack {
                override fun result(element: Boolean) {
                    result = element
                }
            })
        recycleBundle(bundle)
        // false unless the callback set a value before enter returned.
        return result
    }
}
