/*
 * Fetches data for one water purifier, identified by its serial, with GET requests through the
 * shared HttpClient, and passes each outcome on to the caller's callback. Each method builds a
 * parameter map and appends a fixed path to ConstantAPI.IP_BASE_URL. It then wraps the caller's
 * callback in an anonymous OnHttpRequestCallBack that maps onSuccess, onFailure and onGetErrorCode
 * one to one onto onSuccess, onFailure and onError.
 */
package com.pelreren.iehp.smart.shlib.service.waterPurifier

import android.content.Context
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI
import com.pelreren.iehp.smart.shlib.http.HttpClient
import com.pelreren.iehp.smart.shlib.http.OnHttpRequestCallBack
import com.pelreren.iehp.smart.shlib.service.waterPurifier.model.PurifierAnalysisBean
import com.pelreren.iehp.smart.shlib.service.waterPurifier.model.PurifierDetailBean

object PurifierService {

    @JvmStatic
    fun getDetailInfo(deviceSerial:String, callBack: WaterPurifierDetailCallBack) {
        val param = HashMap<String, Any>()
        param["deviceSerial"] = deviceSerial
        HttpClient.getInstance()
            .doGet(
                ConstantAPI.IP_BASE_URL + "/dc/getWaterPurifierInfo",
                param,
                object : OnHttpRequestCallBack<PurifierDetailBean>() {
                    override fun onSuccess(bean: PurifierDetailBean) {
                        callBack.onSuccess(bean)
                    }

                    // An error-code response still carries a parsed bean, which is handed on
                    // together with the context.
                    override fun onGetErrorCode(context: Context, bean: PurifierDetailBean) {
                        callBack.onError(context, bean)
                    }

                    override fun onFailure(errorCode: Int, msg: String) {
                        callBack.onFailure(errorCode, msg)
                    }
                })
    }

    @JvmStatic
    fun getAnalysis(deviceSerial: String, agreementInt: Int,manufacturerId:Int, type: String, callBack: PurifierAnalysisCallBack){
        // All four arguments become query parameters of the statistics request, under the same
        // names.
        val param = HashMap<String, Any>()
        param["deviceSerial"] = deviceSerial
        param["agreementInt"] = agreementInt
        param["manufacturerId"] = manufacturerId
        param["type"] = type
        HttpClient.getInstance().doGet(ConstantAPI.IP_BASE_URL+"/dc/getWaterConsumptionStatistics",param,object :
            OnHttpRequestCallBack<PurifierAnalysisBean>(){
            override fun onSuccess(bean: PurifierAnalysisBean) {
                callBack.onSuccess(bean)
            }

            override fun onFailure(errorCode: Int, msg: String) {
                callBack.onFailure(errorCode,msg)
            }

            override fun onGetErrorCode(context: Context, bean: PurifierAnalysisBean) {
                callBack.onError(context,bean)
            }

        })
    }
}
