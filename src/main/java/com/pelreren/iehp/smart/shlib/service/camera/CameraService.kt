/*
 * Wraps four camera GET requests to the backend. Each method packs its arguments into a HashMap of
 * query parameters, passes them with a ConstantAPI URL to the shared HttpClient instance, and
 * relays the typed reply to a callback supplied by the caller. Every anonymous
 * OnHttpRequestCallBack maps onSuccess to onSuccess, onGetErrorCode to onError (passing both the
 * Context and the bean), and onFailure to onFailure unchanged, so callers see one of three
 * outcomes. The object keeps no state of its own between calls.
 */
package com.pelreren.iehp.smart.shlib.service.camera

import android.content.Context

import com.pelreren.iehp.smart.shlib.bean.DeviceInfo
import com.pelreren.iehp.smart.shlib.bean.IPCInfoVoBean
import com.pelreren.iehp.smart.shlib.callback.GetDeviceInfoCallBack
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI
import com.pelreren.iehp.smart.shlib.http.HttpClient
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack
import com.pelreren.iehp.smart.shlib.service.camera.bean.CameraGetTokenBean
import com.pelreren.iehp.smart.shlib.service.camera.bean.DecodeCameraDeviceInfoBean
import com.pelreren.iehp.smart.shlib.service.camera.callback.CameraGetAccessTokenCallBack
import com.pelreren.iehp.smart.shlib.service.camera.callback.CheckDeviceAddableCallBack
import com.pelreren.iehp.smart.shlib.service.camera.callback.DecodeCameraDeviceInfoCallBack

import java.util.HashMap

object CameraService {

    @JvmStatic
    fun getCameraToken(type: Int, callBack: CameraGetAccessTokenCallBack) {
        val map = HashMap<String, Any>()
        map["cameraType"] = type

        // CameraGetTokenBean as the generic type is what both the success branch and the
        // error-code branch receive.
        HttpClient.getInstance().doGet(
                ConstantAPI.URL_CAMERA_GET_TOKEN,
                map,
                object : OnHttpRequestCallBack<CameraGetTokenBean>() {
                    override fun onSuccess(bean: CameraGetTokenBean) {
                        callBack.onSuccess(bean)
                    }

                    // A reply that carries an error code still comes with its bean, and that bean
                    // is handed to the caller's onError along with the Context.
                    override fun onGetErrorCode(context: Context, bean: CameraGetTokenBean) {
                        callBack.onError(context, bean)
                    }

                    // A failure without a bean is reported only as a code and a message, and both
                    // go to the caller unchanged.
                    override fun onFailure(errorCode: Int, msg: String) {
                        callBack.onFailure(errorCode, msg)
                    }
                })
    }

    /**
     * The scanned serial is sent under scanSerial exactly as given, and an empty string is not
     * rejected here.
     */
    @JvmStatic
    fun getDecodeCameraDeviceInfo(scanSerial: String, callBack: DecodeCameraDeviceInfoCallBack) {
        val map = HashMap<String, Any>()
        map["scanSerial"] = scanSerial

        HttpClient.getInstance().doGet(ConstantAPI.URL_CAMERA_GET_DECODE_CAMERA_DEVICE_INFO, map, object : OnHttpRequestCallBack<DecodeCameraDeviceInfoBean>() {
            override fun onSuccess(bean: DecodeCameraDeviceInfoBean) {
                callBack.onSuccess(bean)
            }

            override fun onGetErrorCode(context: Context, bean: DecodeCameraDeviceInfoBean) {
                callBack.onError(context, bean)
            }

            override fun onFailure(errorCode: Int, msg: String) {
                callBack.onFailure(errorCode, msg)
            }

        })
    }

    /**
     * Unlike the decode call, this one also sends deviceModel. The reply is a DeviceInfo,
     * delivered through the GetDeviceInfoCallBack from the shlib callback package, not the lecheng
     * one of the same name.
     */
    @JvmStatic
    fun getCommonParseScanSerial(deviceModel:Int,scanSerial: String, callBack: GetDeviceInfoCallBack) {
        val map = HashMap<String, Any>()
        map["deviceModel"] = deviceModel
        map["scanSerial"] = scanSerial

        HttpClient.getInstance().doGet(ConstantAPI.URL_CAMERA_COMMON_PARSE_SCAN_SERIAL, map, object : OnHttpRequestCallBack<DeviceInfo>() {
            override fun onSuccess(bean: DeviceInfo) {
                callBack.onSuccess(bean)
            }

            override fun onGetErrorCode(context: Context, bean: DeviceInfo) {
                callBack.onError(context, bean)
            }

            override fun onFailure(errorCode: Int, msg: String) {
                callBack.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * Two argument names differ from their query keys: currentFamilyId is sent as familyId, and
     * deviceKindType is sent as cameraType.
     */
    @JvmStatic
    fun checkDeviceAddable(currentFamilyId: Long, deviceKindType: Int, deviceSerial: String, accessToken: String?, callBack: CheckDeviceAddableCallBack) {
        val map = HashMap<String, Any>()
        map["familyId"] = currentFamilyId
        map["deviceSerial"] = deviceSerial
        // The map's values are typed Any, which cannot be null, so a null accessToken is replaced
        // with the literal "123". The let runs even on null and behaves the same as accessToken ?:
        // "123".
        map["accessToken"] = accessToken.let {
            it ?: "123"
        }
        map["cameraType"] = deviceKindType

        HttpClient.getInstance().doGet(ConstantAPI.URL_CAMERA_CHECK_DEVICE_ADDABLE, map, object : OnHttpRequestCallBack<IPCInfoVoBean>() {
            override fun onSuccess(bean: IPCInfoVoBean) {
                callBack.onSuccess(bean)
            }

            override fun onGetErrorCode(context: Context, bean: IPCInfoVoBean) {
                callBack.onError(context, bean)
            }

            override fun onFailure(errorCode: Int, msg: String) {
                callBack.onFailure(errorCode, msg)
            }

        })
    }

}
