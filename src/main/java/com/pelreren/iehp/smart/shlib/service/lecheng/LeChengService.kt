/*
 * Wraps the server's camera endpoints as a set of stateless calls. Most methods copy their
 * arguments into a string-keyed map and send it with doGet or doPost through the shared HttpClient
 * instance to a path under ConstantAPI.IP_BASE_URL. The reply goes to the caller's callback
 * through an anonymous OnHttpRequestCallBack typed by the expected bean. Four alarm methods
 * instead pass the call straight to EZOpenService. No state is kept between calls, so they may be
 * made in any order, and because every method returns Unit, a result reaches the caller only
 * through the callback given with that call.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng

import android.content.Context

import com.pelreren.iehp.smart.shlib.bean.BaseBean
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI
import com.pelreren.iehp.smart.shlib.http.HttpClient
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack
import com.pelreren.iehp.smart.shlib.service.EZOpenService
import com.pelreren.iehp.smart.shlib.service.lecheng.bean.AddCameraBean
import com.pelreren.iehp.smart.shlib.service.lecheng.bean.GetAlarmListBean
import com.pelreren.iehp.smart.shlib.service.lecheng.bean.GetAlarmPlanBean
import com.pelreren.iehp.smart.shlib.service.lecheng.bean.GetDeviceInfoBean
import com.pelreren.iehp.smart.shlib.service.lecheng.bean.GetRecordAmountBean
import com.pelreren.iehp.smart.shlib.service.lecheng.bean.GetRecordListBean
import com.pelreren.iehp.smart.shlib.service.lecheng.bean.GetSdCardStatusBean
import com.pelreren.iehp.smart.shlib.service.lecheng.bean.LcGetDeviceSettingInfoBean
import com.pelreren.iehp.smart.shlib.service.lecheng.callback.AddCameraCallBack
import com.pelreren.iehp.smart.shlib.service.lecheng.callback.GetAlarmListCallBack
import com.pelreren.iehp.smart.shlib.service.lecheng.callback.GetDeviceInfoCallBack
import com.pelreren.iehp.smart.shlib.service.lecheng.callback.GetRecordAmountCallBack
import com.pelreren.iehp.smart.shlib.service.lecheng.callback.GetRecordListCallBack
import com.pelreren.iehp.smart.shlib.service.lecheng.callback.GetSdCardStatusCallBack

import java.util.Calendar
import java.util.HashMap

import kotlin.jvm.JvmStatic

object LeChengService {
    /**
     * 添加乐橙摄像机
     */
    @JvmStatic
    fun addCamera(
        accessToken: String,
        deviceName: String,
        familyId: Long,
        deviceModel: Int,
        modelName: String,
        areaId: Long,
        deviceSerial: String,
        validateCode: String,
        callBack: AddCameraCallBack
    ) {
        // The map keys become the request's parameter names, so they must match what /lc/addDevice
        // reads. familyId and areaId go in as Long and deviceModel as Int, and HttpClient decides
        // how they are encoded.
        val map = HashMap<String, Any>()
        map.put("accessToken", accessToken)
        map.put("deviceName", deviceName)
        map.put("familyId", familyId)
        map.put("deviceModel", deviceModel)
        map.put("modelName", modelName)
        map.put("areaId", areaId)
        map.put("deviceSerial", deviceSerial)
        map.put("validateCode", validateCode)
        // The method itself returns nothing, so the outcome of this POST reaches the caller only
        // through the callback object below.
        HttpClient.getInstance().doPost(
            ConstantAPI.IP_BASE_URL + "/lc/addDevice",
            map,
            object : OnHttpRequestCallBack<AddCameraBean>() {
                // Each of the three outcomes is relayed one to one. A success bean goes to
                // onSuccess, a reply reported through onGetErrorCode goes to onError with the
                // Context and the bean, and a failure with a numeric code and message goes to
                // onFailure. Every HTTP method in this object repeats the same relay, so a change
                // to the callback contract must be made in each one.
                override fun onSuccess(bean: AddCameraBean) {
                    callBack.onSuccess(bean)
                }

                override fun onGetErrorCode(context: Context, bean: AddCameraBean) {
                    callBack.onError(context, bean)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    callBack.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * 编辑乐橙摄像机
     */
    @JvmStatic
    fun editCamera(
        accessToken: String,
        deviceName: String,
        familyId: Long,
        areaId: Long,
        deviceSerial: String,
        callBack: BaseCallBack
    ) {
        // Unlike addCamera, only the name, family, area and serial are sent here. The model fields
        // and validateCode are not included, and deviceSerial is the only device identifier
        // passed.
        val map = HashMap<String, Any>()
        map.put("accessToken", accessToken)
        map.put("deviceName", deviceName)
        map.put("familyId", familyId)
        map.put("areaId", areaId)
        map.put("deviceSerial", deviceSerial)
        HttpClient.getInstance().doPost(
            ConstantAPI.IP_BASE_URL + "/lc/updateDevice",
            map,
            object : OnHttpRequestCallBack<BaseBean>() {
                override fun onSuccess(bean: BaseBean) {
                    callBack.onSuccess(bean)
                }

                override fun onGetErrorCode(context: Context, bean: BaseBean) {
                    callBack.onError(context, bean)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    callBack.onFailure(errorCode, msg)
                }
            })
    }

    @JvmStatic
    fun deleteCamera(
        accessToken: String,
        deviceId: Long,
        deviceSerial: String,
        callBack: BaseCallBack
    ) {
        // Both the numeric deviceId and the deviceSerial are sent to /lc/unBindDevice, so the
        // caller must supply both values for the same device.
        val map = HashMap<String, Any>()
        map.put("accessToken", accessToken)
        map.put("deviceId", deviceId)
        map.put("deviceSerial", deviceSerial)
        HttpClient.getInstance().doPost(
            ConstantAPI.IP_BASE_URL + "/lc/unBindDevice",
            map,
            object : OnHttpRequestCallBack<BaseBean>() {
                override fun onSuccess(bean: BaseBean) {
                    callBack.onSuccess(bean)
                }

                override fun onGetErrorCode(context: Context, bean: BaseBean) {
                    callBack.onError(context, bean)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    callBack.onFailure(errorCode, msg)
                }
            })
    }

    @JvmStatic
    fun getDeviceAlarmPlan(accessToken: String, deviceSerial: String, callBack: LcGetAlarmPlanCallBack) {
        // This read uses doGet rather than doPost. The map is typed Any?, but both values put into
        // it are non-null Strings.
        val map = HashMap<String, Any?>()
        map.put("accessToken", accessToken)
        map.put("deviceSerial", deviceSerial)
        HttpClient.getInstance().doGet(
            ConstantAPI.IP_BASE_URL + "/lc/getDeviceAlarmPlan",
            map,
            object : OnHttpRequestCallBack<GetAlarmPlanBean>() {
                override fun onSuccess(bean: GetAlarmPlanBean) {
                    callBack.onSuccess(bean)
                }

                override fun onGetErrorCode(context: Context, bean: GetAlarmPlanBean) {
                    callBack.onError(context, bean)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    callBack.onFailure(errorCode, msg)
                }
            })
    }

    @JvmStatic
    fun getDeviceInfo(deviceSerial: String, callBack: GetDeviceInfoCallBack) {
        // Only the serial is sent here; unlike the other /lc calls, no accessToken is included.
        val map = HashMap<String, Any>()
        map.put("deviceSerial", deviceSerial)
        HttpClient.getInstance().doGet(
            ConstantAPI.IP_BASE_URL + "/lc/getDeviceInfo",
            map,
            object : OnHttpRequestCallBack<GetDeviceInfoBean>() {
                override fun onSuccess(bean: GetDeviceInfoBean) {
                    callBack.onSuccess(bean)
                }

                override fun onGetErrorCode(context: Context, bean: GetDeviceInfoBean) {
                    callBack.onError(context, bean)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    callBack.onFailure(errorCode, msg)
                }
            })
    }

    @JvmStatic
    fun editAlarmPlan(
        accessToken: String,
        deviceSerial: String,
        beginTime: String,
        endTime: String,
        period: String,
        callBack: BaseCallBack
    ) {
        // beginTime, endTime and period are forwarded unchanged as strings, so their format is
        // whatever the caller supplies. Nothing here checks that beginTime comes before endTime or
        // that period is non-empty.
        val map = HashMap<String, Any?>()
        map.put("accessToken", accessToken)
        map.put("deviceSerial", deviceSerial)
        map.put("beginTime", beginTime)
        map.put("endTime", endTime)
        map.put("period", period)
        HttpClient.getInstance().doPost(
            ConstantAPI.IP_BASE_URL + "/lc/modifyDeviceAlarmPlan",
            map,
            object : OnHttpRequestCallBack<BaseBean>() {
                override fun onSuccess(bean: BaseBean) {
                    callBack.onSuccess(bean)
                }

                override fun onGetErrorCode(context: Context, bean: BaseBean) {
                    callBack.onError(context, bean)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    callBack.onFailure(errorCode, msg)
                }
            })
    }

    @JvmStatic
    fun setTrack(accessToken: String, deviceSerial: String, enable: Boolean, callBack: BaseCallBack) {
        // Although this changes a device setting, it goes out with doGet. enable is put in as a
        // Boolean, not converted to 1/0 as setAlarmPlanStatus does, so the two toggles encode
        // their flag differently.
        val map = HashMap<String, Any>()
        map.put("accessToken", accessToken)
        map.put("deviceSerial", deviceSerial)
        map.put("enable", enable)
        HttpClient.getInstance().doGet(
            ConstantAPI.IP_BASE_URL + "/lc/setDeviceSmartTrackStatus",
            map,
            object : OnHttpRequestCallBack<BaseBean>() {
                override fun onSuccess(bean: BaseBean) {
                    callBack.onSuccess(bean)
                }

                override fun onGetErrorCode(context: Context, bean: BaseBean) {
                    callBack.onError(context, bean)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    callBack.onFailure(errorCode, msg)
                }
            })
    }

    @JvmStatic
    fun setAlarmPlanStatus(
        accessToken: String,
        deviceSerial: String,
        enable: Boolean,
        callBack: BaseCallBack
    ) {
        val map = HashMap<String, Any>()
        map.put("accessToken", accessToken)
        map.put("deviceSerial", deviceSerial)
        // the server expects the status as 1 / 0
        map.put("enable", if (enable) 1 else 0)
        // With enable = false the posted map holds enable = 0, and with true it holds 1. Only the
        // token and serial accompany it.
        HttpClient.getInstance().doPost(
            ConstantAPI.IP_BASE_URL + "/lc/modifyDeviceAlarmStatus",
            map,
            object : OnHttpRequestCallBack<BaseBean>() {
                override fun onSuccess(bean: BaseBean) {
                    callBack.onSuccess(bean)
                }

                override fun onGetErrorCode(context: Context, bean: BaseBean) {
                    callBack.onError(context, bean)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    callBack.onFailure(errorCode, msg)
                }
            })
    }

    @JvmStatic
    fun getAlarmList(
        deviceSerial: String,
        alarmTime: Long,
        pageSize: Int,
        startCalendar: Calendar?,
        endCalendar: Calendar?,
        callBack: GetAlarmListCallBack
    ) {
        // Optional values are left out of the map entirely rather than sent as empty or zero
        // values.
        val map = HashMap<String, Any>()
        // An alarmTime of 0 means no alarmTime parameter is sent. Any other value, negative ones
        // included, is passed as given.
        if (alarmTime != 0L) {
            map.put("alarmTime", alarmTime)
        }
        // The range is added only when both calendars are given. If either one is null, neither
        // startTime nor endTime is sent, and the request carries no time range. Both values are
        // epoch milliseconds from getTimeInMillis.
        if (startCalendar != null && endCalendar != null) {
            map.put("startTime", startCalendar.getTimeInMillis())
            map.put("endTime", endCalendar.getTimeInMillis())
        }
        map.put("deviceSerial", deviceSerial)
        map.put("pageSize", pageSize)
        // The alarm type is fixed, so this method only ever asks for videoMotion alarms. pageSize
        // is sent without checks, including 0 or negative values.
        map.put("alarmType", "videoMotion")
        // This path is under /app rather than /lc, and no accessToken is put in the map.
        HttpClient.getInstance().doGet(
            ConstantAPI.IP_BASE_URL + "/app/getAlarmList",
            map,
            object : OnHttpRequestCallBack<GetAlarmListBean>() {
                override fun onSuccess(bean: GetAlarmListBean) {
                    callBack.onSuccess(bean)
                }

                override fun onGetErrorCode(context: Context, bean: GetAlarmListBean) {
                    callBack.onError(context, bean)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    callBack.onFailure(errorCode, msg)
                }
            })
    }

    @JvmStatic
    fun deleteAlarm(alarmList: List<String>, alarmTime: Int, callBack: BaseCallBack) {
        // No request is built here. The list, the time and the callback go straight to
        // EZOpenService, so that service decides how the call is made and reported.
        EZOpenService.getInstance().deleteAlarm(alarmList, alarmTime, callBack)
    }

    @JvmStatic
    fun checkedAlarm(alarmList: List<String>, callBack: BaseCallBack) {
        // This also delegates without change, passing only the alarm list and the callback.
        EZOpenService.getInstance().checkedAlarm(alarmList, callBack)
    }

    fun getCollectAlarmList(
        deviceSerial: String,
        alarmTime: Long,
        pageSize: Int,
        callBack: GetAlarmListCallBack
    ) {
        val map = HashMap<String, Any>()
        map.put("deviceSerial", deviceSerial)
        // The same rule as getAlarmList applies: 0 leaves alarmTime out of the request.
        if (alarmTime != 0L) {
            map.put("alarmTime", alarmTime)
        }
        map.put("alarmType", "videoMotion")
        map.put("pageSize", pageSize)
        HttpClient.getInstance().doGet(
            ConstantAPI.IP_BASE_URL + "/app/getCollectAlarmList",
            map,
            object : OnHttpRequestCallBack<GetAlarmListBean>() {
                override fun onSuccess(bean: GetAlarmListBean) {
                    callBack.onSuccess(bean)
                }

                override fun onGetErrorCode(context: Context, bean: GetAlarmListBean) {
                    callBack.onError(context, bean)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    callBack.onFailure(errorCode, msg)
                }
            })
    }

    @JvmStatic
    fun collectAlarm(alarmId: String, callBack: BaseCallBack) {
        // collectAlarm and uncollectAlarm both delegate with only the alarm id, so any id format
        // rules belong to EZOpenService.
        EZOpenService.getInstance().collectAlarm(alarmId, callBack)
    }

    @JvmStatic
    fun uncollectAlarm(alarmId: String, callBack: BaseCallBack) {
        EZOpenService.getInstance().uncollectAlarm(alarmId, callBack)
    }

    @JvmStatic
    fun getRecordAmount(
        accessToken: String,
        deviceSerial: String,
        beginTime: String,
        endTime: String,
        callBack: GetRecordAmountCallBack
    ) {
        // The two time strings bound the window queried at /lc/queryLocalRecordNum and are
        // forwarded unchanged. The same key names, beginTime and endTime, are used by
        // getRecordList.
        val map = HashMap<String, Any>()
        map.put("accessToken", accessToken)
        map.put("deviceSerial", deviceSerial)
        map.put("beginTime", beginTime)
        map.put("endTime", endTime)
        HttpClient.getInstance().doGet(
            ConstantAPI.IP_BASE_URL + "/lc/queryLocalRecordNum",
            map,
            object : OnHttpRequestCallBack<GetRecordAmountBean>() {
                override fun onSuccess(bean: GetRecordAmountBean) {
                    callBack.onSuccess(bean)
                }

                override fun onGetErrorCode(context: Context, bean: GetRecordAmountBean) {
                    callBack.onError(context, bean)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    callBack.onFailure(errorCode, msg)
                }
            })
    }

    @JvmStatic
    fun getRecordList(
        accessToken: String,
        deviceSerial: String,
        startTime: String,
        endTime: String,
        startIndex: Int,
        endIndex: Int,
        callBack: GetRecordListCallBack
    ) {
        val map = HashMap<String, Any>()
        map.put("accessToken", accessToken)
        map.put("deviceSerial", deviceSerial)
        // The parameter startTime is sent under the key beginTime, so the server sees the same
        // names here as in getRecordAmount.
        map.put("beginTime", startTime)
        map.put("endTime", endTime)
        // range of record indexes, sent as "start-end"
        map.put("queryRange", startIndex.toString() + "-" + endIndex)
        // With startIndex 1 and endIndex 20, the map above holds queryRange = "1-20". Neither
        // index is checked, so an endIndex below startIndex is sent exactly as given.
        HttpClient.getInstance().doGet(ConstantAPI.IP_BASE_URL + "/lc/queryLocalRecords",
            map,
            object : OnHttpRequestCallBack<GetRecordListBean>() {
                override fun onSuccess(bean: GetRecordListBean) {
                    callBack.onSuccess(bean)
                }

                override fun onGetErrorCode(context: Context, bean: GetRecordListBean) {
                    callBack.onError(context, bean)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    callBack.onFailure(errorCode, msg)
                }
            })
    }

    @JvmStatic
    fun getSdCardStatus(accessToken: String, deviceSerial: String, callBack: GetSdCardStatusCallBack) {
        // Only the token and serial are sent, and the GetSdCardStatusBean reply is passed on to
        // the caller without inspection.
        val map = HashMap<String, Any>()
        map.put("accessToken", accessToken)
        map.put("deviceSerial", deviceSerial)
        HttpClient.getInstance().doGet(ConstantAPI.IP_BASE_URL + "/lc/getDeviceSdcardStatus",
            map,
            object : OnHttpRequestCallBack<GetSdCardStatusBean>() {
                override fun onSuccess(bean: GetSdCardStatusBean) {
                    callBack.onSuccess(bean)
                }

                override fun onGetErrorCode(context: Context, bean: GetSdCardStatusBean) {
                    callBack.onError(context, bean)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    callBack.onFailure(errorCode, msg)
                }
            })
    }

    @JvmStatic
    fun getSettingInfo(accessToken: String, deviceSerial: String, callBack: LcGetDeviceSettingCallBack) {
        // This is the same token-and-serial GET as getSdCardStatus, aimed at
        // /lc/getLCDeviceStatusInfo. Its reply is typed as LcGetDeviceSettingInfoBean and handed
        // to the LcGetDeviceSettingCallBack.
        val map = HashMap<String, Any>()
        map.put("accessToken", accessToken)
        map.put("deviceSerial", deviceSerial)
        HttpClient.getInstance().doGet(ConstantAPI.IP_BASE_URL + "/lc/getLCDeviceStatusInfo",
            map,
            object : OnHttpRequestCallBack<LcGetDeviceSettingInfoBean>() {
                override fun onSuccess(bean: LcGetDeviceSettingInfoBean) {
                    callBack.onSuccess(bean)
                }

                override fun onGetErrorCode(context: Context, bean: LcGetDeviceSettingInfoBean) {
                    callBack.onError(context, bean)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    callBack.onFailure(errorCode, msg)
                }
            })
    }
}
