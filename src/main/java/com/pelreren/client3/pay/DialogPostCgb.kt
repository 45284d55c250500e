/*
 * Creates a payment order: shows a loading dialog, suspends while an HTTP POST runs, then passes
 * the parsed BaseResult to obs. PayOrderResultListener resumes the coroutine with the response.
 * PayCallCanceller cancels the call if the coroutine is cancelled first. PayCallbackHandler then
 * routes success, failure and finish to their handlers.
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
suspend inline fun dialogPostCgb(
        dialogCancelable: Boolean,
        act: BaseCoroutineActivity,
        url: String,
        params: Map<*, *>,
        noinline failed: ((errMsg: String, result: BaseResult<CreateUnifyPayOrderModel3>) -> Unit)?,
        activity: UnifyPaymentActivity,
        payMethod: PayMethod) {
    // The dialog is shown before the request, so PayFinishHandler has a dialog to hide.
    if (dialogCancelable) {
        act.showLoadingDialog()
    } else {
        act.showNoCancelableLoadingDialog()
    }
    val type = RequestType.POST
    val result = suspendCancellableCoroutine<BaseResult<CreateUnifyPayOrderModel3>> { coroutine ->
        val listener = PayOrderResultListener(coroutine)
        // Gives the listener BaseResult<CreateUnifyPayOrderModel3> as a runtime type, because
        // generic arguments are erased.
        listener.mType = PayOrderResultType()
        val call = when (type) {
            RequestType.POST -> HttpClient.post(url, params, listener)
            RequestType.GET -> HttpClient.get(url, params, listener)
        }
        // A null call makes cancellation a no-op.
        coroutine.invokeOnCancellation(PayCallCanceller(call))
    }
    obs(obj = result,
            callBack = PayCallbackHandler(failed, act, activity, payMethod)
    )
}
