/*
 * Shows a loading dialog, runs a suspended POST that creates a unified payment order, and hands
 * the result to obs. PayOrderResultListener resumes with the parsed BaseResult, and
 * PayCallCanceller ties the Retrofit call to coroutine cancellation. PayCallbackHandler then
 * dispatches to the success, failure and finish handlers.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.RequestType
import com.pelreren.base.extensions.obs
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel3
import com.pelreren.client3.pay.model.PayMethod
import com.pelreren.lib3.http.HttpClient
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 显示进度dialog，并发起post请求。
 * @param dialogCancelable 进度dialog是否可手动取消
 * @param act 接口请求宿主
 * @param url 接口地址
 * @param params 接口参数
 * @param failed 请求接口失败时的处理方法
 *               不提供时将默认使用toast弹出错误信息
 * */
suspend inline fun dialogPostUnifyPay(
        dialogCancelable: Boolean,
        act: BaseCoroutineActivity,
        url: String,
        params: Map<*, *>,
        noinline failed: ((errMsg: String, result: BaseResult<CreateUnifyPayOrderModel3>) -> Unit)?,
        activity: UnifyPaymentActivity,
        payMethod: PayMethod) {
    if (dialogCancelable) {
        act.showLoadingDialog()
    } else {
        act.showNoCancelableLoadingDialog()
    }
    // As a when expression without else, it must cover both POST and GET.
    val type = RequestType.POST
    val result = suspendCancellableCoroutine<BaseResult<CreateUnifyPayOrderModel3>> { coroutine ->
        val listener = PayOrderResultListener(coroutine)
        listener.mType = PayOrderResultType()
        val call = when (type) {
            RequestType.POST -> HttpClient.post(url, params, listener)
            RequestType.GET -> HttpClient.get(url, params, listener)
        }
        // Registered once the call exists, so cancelling the coroutine also cancels the network
        // request.
        coroutine.invokeOnCancellation(PayCallCanceller(call))
    }
    obs(obj = result,
            callBack = PayCallbackHandler(failed, act, activity, payMethod)
    )
}
