/*
 * Posts a request for an order's payment state behind a loading dialog and reacts to the status in
 * the returned UnifyOrderStateModel. The listener resumes the suspended coroutine on both success
 * and failure. obs then routes the result to onSuccess or onFailed, and onFinish hides the dialog.
 * Cancelling the coroutine cancels the pending call.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.RequestType
import com.pelreren.base.extensions.obs
import com.pelreren.client3.pay.model.UnifyOrderStateModel
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call

/**
 * 显示加载对话框后发起POST请求，按返回的订单状态处理结果
 */
suspend inline fun BaseCoroutineActivity.modalDialogPost(dialogCancelable: Boolean, url: String, params: Map<String, Any>, noinline failed: ((errorMsg: String, result: BaseResult<UnifyOrderStateModel>) -> Unit)?,
                                                         payActivity: UnifyPayActivity) {

    if (dialogCancelable) {
        showLoadingDialog()
    } else {
        showNoCancelableLoadingDialog()
    }

    obs(suspendCancellableCoroutine<BaseResult<UnifyOrderStateModel>> {
        val listener: SimpleHttpListener<BaseResult<UnifyOrderStateModel>> = object : SimpleHttpListener<BaseResult<UnifyOrderStateModel>>() {
            override fun onSucceed(result: BaseResult<UnifyOrderStateModel>) {
                it.resume(result)
            }

            override fun onFailed(result: BaseResult<UnifyOrderStateModel>) {
                it.resume(result)
            }
        }

        listener.mType = object : ParameterizedType {
            override fun getActualTypeArguments(): Array<Type> {
                // Unlike dialogPostLess, the type argument here is the concrete
                // UnifyOrderStateModel, captured through an anonymous TypeToken, which keeps the
                // generic argument at runtime.
                return arrayOf(object : TypeToken<UnifyOrderStateModel>() {}.type)
            }

            override fun getOwnerType(): Type? {
                return null
            }

            override fun getRawType(): Type {
                return BaseResult::class.java
            }
        }
        val call: Call<*>? = when (RequestType.POST) {
            RequestType.POST -> HttpClient.post(url, params, listener)
            RequestType.GET -> HttpClient.get(url, params, listener)
        }


        // Cancelling the coroutine, for example when its scope is cancelled, cancels the in-flight
        // call, and call may be null.
        it.invokeOnCancellation {
            call?.cancel()
        }
    }, {
        // Status "02" hands off to paySuc. "03", "04" and "06" each show a toast and then finish
        // the activity. Any other value only shows a toast and leaves the activity open, so
        // payment can be checked again.
        onSuccess {
            //支付状态：02支付成功，03已过期，04已退款，06已取消
            when (it.result.status) {
                "02" -> payActivity.paySuc()
                "03" -> {
                    payActivity.showToast("当前订单已过期，请重新发起支付")
                    payActivity.finish()
                }
                "04" -> {
                    payActivity.showToast("当前订单已退款")
                    payActivity.finish()
                }
                "06" -> {
                    payActivity.showToast("当前订单已取消")
                    payActivity.finish()
                }
                else -> payActivity.showToast("您尚未支付成功，请稍后再试")
            }

        }

        // A caller-supplied failed callback replaces the default toast and receives the typed
        // BaseResult<UnifyOrderStateModel>.
        onFailed { errorMsg, apiResult ->
            if (failed != null) {
                failed(errorMsg, apiResult)
            } else {
                showToast(errorMsg)
            }
        }

        onFinish {
            hideLoadingDialog()
        }

    })
}
