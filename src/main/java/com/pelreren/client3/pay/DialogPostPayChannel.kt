/*
 * Loads the pay channel list with a request while a loading dialog is shown, then reveals the
 * matching channel rows on the UnifyPayActivity. The callback HttpClient is wrapped in
 * suspendCancellableCoroutine, and both outcomes resume it with the BaseResult. The result is then
 * handled by obs: success shows or hides the channel section, failure goes to the caller's handler
 * or a toast, and onFinish hides the dialog.
 */
package com.pelreren.client3.pay

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.RequestType
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.payfees.model.UnifyPayChannelModel
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.resume

/**
 * act supplies the loading dialog and toasts, and activity supplies the channel views. A non-null
 * failed replaces the default toast.
 */
suspend fun dialogPostPayChannel(
    dialogCancelable: Boolean,
    act: BaseCoroutineActivity,
    url: String,
    params: Map<String, Any>,
    failed: ((String, BaseResult<List<UnifyPayChannelModel>>) -> Unit)?,
    activity: UnifyPayActivity
) {
    // dialogCancelable decides whether the user can dismiss the loading dialog while the request
    // runs.
    if (dialogCancelable) act.showLoadingDialog() else act.showNoCancelableLoadingDialog()
    val channelResult = suspendCancellableCoroutine<BaseResult<List<UnifyPayChannelModel>>> { coroutine ->
        // 成功和失败都把结果交回协程
        val listener = object : SimpleHttpListener<BaseResult<List<UnifyPayChannelModel>>>() {
            override fun onSucceed(result: BaseResult<List<UnifyPayChannelModel>>) {
                coroutine.resume(result)
            }

            override fun onFailed(result: BaseResult<List<UnifyPayChannelModel>>) {
                coroutine.resume(result)
            }
        }
        // Gives the listener the full generic type BaseResult<List<UnifyPayChannelModel>>. A class
        // literal cannot express this because List's type argument is erased at runtime.
        listener.mType = object : ParameterizedType {
            override fun getActualTypeArguments(): Array<Type> {
                return arrayOf(object : TypeToken<List<UnifyPayChannelModel>>() {}.type)
            }

            override fun getOwnerType(): Type? {
                return null
            }

            override fun getRawType(): Type {
                return BaseResult::class.java
            }
        }
        val call = when (RequestType.POST) {
            RequestType.POST -> HttpClient.post(url, params, listener)
            RequestType.GET -> HttpClient.get(url, params, listener)
        }
        // If the coroutine is cancelled, the pending call is cancelled too, when a call was
        // returned.
        coroutine.invokeOnCancellation { call?.cancel() }
    }
    channelResult.obs {
        onSuccess {
            // A null list hides the whole channel section. Otherwise the section is shown and each
            // row is revealed by its wayCode.
            if (it.result != null) {
                val payChannelLayout=activity.findViewById<LinearLayout>(R.id.ll_pay_channel)
                payChannelLayout.visible()
                // For example, a list with WX_LITE and "06" shows only rl_wx_models2 and
                // rl_cgb_models. Unmatched codes are skipped and their rows stay as they were.
                it.result?.forEach{ model ->
                    if (model.wayCode=="WX_LITE"){
                        val wx=activity.findViewById<RelativeLayout>(R.id.rl_wx_models2)
                        wx.visible()
                        // Stores the model on the row, so code holding the view can get its
                        // channel back.
                        wx.tag=model
                        // The fee badge and text appear only for a non-empty wayDesc. A null or
                        // empty one leaves the badge unchanged.
                        model.wayDesc?.let {wayDesc->
                            if (wayDesc.isNotEmpty()){
                                activity.findViewById<ConstraintLayout>(R.id.cl_weixin_prize).visible()
                                activity.findViewById<TextView>(R.id.wxFee).text=wayDesc
                            }
                        }
                    }else if (model.wayCode=="ALI_LITE"){
                        val alipay=activity.findViewById<RelativeLayout>(R.id.rl_wx_models1)
                        alipay.visible()
                        alipay.tag=model
                        model.wayDesc?.let {wayDesc->
                            if (wayDesc.isNotEmpty()){
                                activity.findViewById<ConstraintLayout>(R.id.cl_zfb_prize).visible()
                                activity.findViewById<TextView>(R.id.alipayFee).text=wayDesc
                            }
                        }
                    }else if (model.wayCode=="03"){
                        // Codes "03" and "06" repeat the same show, tag and fee-text steps with
                        // their own views.
                        val unionPay=activity.findViewById<RelativeLayout>(R.id.rl_cqp_models)
                        unionPay.visible()
                        unionPay.tag=model
                        model.wayDesc?.let {wayDesc->
                            if (wayDesc.isNotEmpty()){
                                activity.findViewById<ConstraintLayout>(R.id.cl_cqp_prize).visible()
                                activity.findViewById<TextView>(R.id.unionFee).text=wayDesc
                            }
                        }
                    }else if (model.wayCode=="06"){
                        val cgbPay=activity.findViewById<RelativeLayout>(R.id.rl_cgb_models)
                        cgbPay.visible()
                        cgbPay.tag=model
                        model.wayDesc?.let {wayDesc->
                            if (wayDesc.isNotEmpty()){
                                activity.findViewById<ConstraintLayout>(R.id.cl_cgb_prize).visible()
                                activity.findViewById<TextView>(R.id.cgbFee).text=wayDesc
                            }
                        }
                    }
                }
            }else{
                activity.findViewById<LinearLayout>(R.id.ll_pay_channel).gone()
            }
        }
        // When failed is null the message is toasted. Otherwise the caller gets both the message
        // and the raw result, and no toast is shown.
        onFailed { errMsg, result ->
            if (failed == null) {
                act.showToast(errMsg)
            } else {
                failed(errMsg, result)
            }
        }
        // Closes the loading dialog opened before the request.
        onFinish {
            act.hideLoadingDialog()
        }
    }
}
