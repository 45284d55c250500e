/*
 * Fetches plugin metadata from the server with GET requests to ConstantUrl.IP_BASE_URL plus a
 * fixed path, each built from a query map of version and platform values. Each request maps the
 * three outcomes of OnHttpRequestCallBack onto the caller's callback: success, transport failure,
 * and a parsed response carrying an error code. Both list requests store the received list in
 * PluginListManager before notifying the caller, so that shared list is refreshed by the time the
 * callback runs.
 */
package com.zenvetra.net

import android.content.Context
import com.syvito.utils.PluginListManager
import com.zenvetra.hardcode.VersionCode
import com.pelreren.iehp.smart.shlib.constants.ConstantUrl
import com.pelreren.iehp.smart.shlib.http.HttpClient
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack

object PluginService {
    /**
     * Error code passed to getPluginInfoFailed when the server answers successfully but returns no
     * plugin data.
     */
    const val UN_LIMIT = -1

    private val test = """{
    			"enable":0,
    			"link":"https://cdn.example/packages/plugin/2@12@22@test@3-debug.so",
    			"mainVersion":2,
    			"messageTarget":0,
    			"minSupportVersion":31,
    			"name":"净水器",
    			"part":"water-purifier",
    			"pluginBusinessList":[
    				{
    					"businessId":226,
    					"enterId":2,
    					"enterName":"com.plugin_water_purifier.control.WaterPurifierControlActivity",
    					"hasParam":0,
    					"target":"11_451",
    					"targetMode":2
    				}
    			],
    			"pluginId":155,
    			"subVersion":6,
    			"type":3
    		}"""

    /**
     * Sent as platformInfo in every request built here.
     */
    private const val PLATFORM_ANDROID_PHONE = 0

    private const val URL_PORT = ":8898"

    private const val URL_PLUGIN_INFO = "/general/getPluginMessage"

    private const val URL_PLUGIN_LIST = "/general/getPluginMessageList"

    /**
     * 请求单个插件信息
     * 调用方式：get
     */
    fun requestPluginInfo(
        mainVersion: Int,
        subVersion: Int,
        minSupportVersion: Int,
        part: String,
        callBack: PluginInfoCallBack,
    ) {
        // Query parameters: the caller's version range and part are sent unchanged, and the
        // platform is always PLATFORM_ANDROID_PHONE.
        val map = HashMap<String, Any>()
        map["mainVersion"] = mainVersion
        map["subVersion"] = subVersion
        map["platformInfo"] = PLATFORM_ANDROID_PHONE
        map["minSupportVersion"] = minSupportVersion
        map["part"] = part
        HttpClient.getInstance().doGet(ConstantUrl.IP_BASE_URL + URL_PLUGIN_INFO,
            map,
            object : OnHttpRequestCallBack<PluginInfoModel>() {
                override fun onSuccess(bean: PluginInfoModel) {
                    // A successful response with null data is reported as a failure with code
                    // UN_LIMIT, so getPluginInfoSuc is only ever called with non-null data.
                    if (bean.data == null) {
                        callBack.getPluginInfoFailed(UN_LIMIT, "插件不存在，请稍后重试")
                    } else {
                        callBack.getPluginInfoSuc(bean.data)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    callBack.getPluginInfoFailed(errorCode, msg)
                }

                // Runs when the response was parsed but carries a server error code, which is
                // forwarded together with the server's message.
                override fun onGetErrorCode(context: Context, bean: PluginInfoModel) {
                    callBack.getPluginInfoFailed(bean.code, bean.msg)
                }

            })
    }

    /**
     * 拉取插件列表
     * @param mainVersion
     * @param callBack
     */
    fun getPluginList(mainVersion: Int, callBack: PluginListCallBack) {
        val map = HashMap<String, Any>()
        map["mainVersion"] = mainVersion
        map["needBusiness"] = 1
        map["platformInfo"] = PLATFORM_ANDROID_PHONE
        // The host's own version is sent as minSupportVersion, rather than a value supplied by the
        // caller.
        map["minSupportVersion"] = VersionCode.HOST_VERSION
        HttpClient.getInstance().doGet(ConstantUrl.IP_BASE_URL + URL_PLUGIN_LIST,
            map,
            object : OnHttpRequestCallBack<PluginListModel>() {
                override fun onSuccess(bean: PluginListModel) {
                    // The shared list is updated before the callback runs, so the callback already
                    // sees the new data; bean.data is passed on without a null check.
                    PluginListManager.updatePluginInfoList(bean.data)
                    callBack.getPluginListSuc(bean.data)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    callBack.getPluginListFailed(errorCode, msg)
                }

                override fun onGetErrorCode(context: Context, bean: PluginListModel) {
                    callBack.getPluginListFailed(bean.code, bean.msg)
                }

            })
    }

    /**
     * 拉取插件详情的列表
     * @param call
     */
    fun getPluginInfoList(call: PluginInfoListCallBack) {
        val map = HashMap<String, Any>()
        // The only differences from getPluginList are the fixed mainVersion of -1, which has the
        // same value as UN_LIMIT, and a different callback type; both methods call the same
        // endpoint.
        map["mainVersion"] = -1
        map["minSupportVersion"] = VersionCode.HOST_VERSION
        map["needBusiness"] = 1
        map["platformInfo"] = PLATFORM_ANDROID_PHONE
        HttpClient.getInstance().doGet(ConstantUrl.IP_BASE_URL + URL_PLUGIN_LIST,
            map,
            object : OnHttpRequestCallBack<PluginListModel>() {
                override fun onSuccess(bean: PluginListModel) {
                    PluginListManager.updatePluginInfoList(bean.data)
                    call.getPluginInfoListSuc(bean.data)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    call.getPluginInfoListFailed(errorCode, msg)
                }

                override fun onGetErrorCode(context: Context, bean: PluginListModel) {
                    call.getPluginInfoListFailed(bean.code, bean.msg)
                }

            })
    }

}
