/*
 * Sends a unified-pay order request and, on success, starts payment through the channel currently
 * selected in the activity. The caller's activity shows a loading dialog, cancelable or not
 * depending on the flag. The coroutine then suspends until the HTTP callback resumes it with the
 * parsed result. The result goes through obs handlers: success sets payStart and dispatches by
 * channel, failure goes to the optional callback or a toast, and finish closes the dialog.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.HttpPostMoreCallback
import com.pelreren.base.extensions.RequestType
import com.pelreren.base.extensions.obs
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.h5.PelreRenH5Activity
import com.pelreren.client3.h5.util.WXLaunchProgram
import com.pelreren.client3.h5.util.ZFBLaunchProgram
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel
import com.pelreren.lib3.config.CommonLibConfig
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.util.GsonUtil
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

/**
 * @param failed 当需要自定义产生失败时的失败处理，参数(errMsg、result)
 *               当传入null时，紧在activity提示错误消息
 */
suspend fun UnifyPayActivity.unifyPayDialogPost(dialogCancelable: Boolean,
  act: BaseCoroutineActivity, url: String, params: Map<String, Any?>, failed: ((String, BaseResult<CreateUnifyPayOrderModel>) -> Unit)? = null) {
    if (dialogCancelable) {
        act.showLoadingDialog()
    } else {
        act.showNoCancelableLoadingDialog()
    }
    // HttpPostMoreCallback holds the continuation and resumes it when the request completes. The
    // TypeToken keeps the full generic type so the response can be parsed as
    // BaseResult<CreateUnifyPayOrderModel>.
    val response = suspendCancellableCoroutine<BaseResult<CreateUnifyPayOrderModel>> { continuation ->
        val listener = HttpPostMoreCallback<CreateUnifyPayOrderModel>(continuation)
        listener.mType = object : TypeToken<BaseResult<CreateUnifyPayOrderModel>>() {}.type
        val call = when (RequestType.POST) {
            RequestType.POST -> HttpClient.post(url, params, listener)
            RequestType.GET -> HttpClient.get(url, params, listener)
        }
        // 协程取消时同时取消网络请求
        continuation.invokeOnCancellation { call.cancel() }
    }
    act.apply {
        response.obs {
            onSuccess {
                // payStart is set before the channel check, so it is true even when no branch
                // below launches anything.
                this@unifyPayDialogPost.payStart = true
                if (this@unifyPayDialogPost.curSelectChannel == UnifyPayActivity.PayChannel.WX) {
                    // The preview mini-program type is used when debug request URLs are on, and
                    // release otherwise. An unifiedOrderNo of A1 yields the path
                    // /pages/unifyPay/unifyPay?orderNo=A1.
                    WXLaunchProgram.instence(SelletorApplication.Instance()).startWXMiniProgram(this@unifyPayDialogPost, "YOUR_WX_MINI_PROGRAM_ID",
                      "/pages/unifyPay/unifyPay?orderNo=" + it.result.unifiedOrderNo, if (CommonLibConfig.isDebugRequestUrl) WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW else WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE)
                } else if (this@unifyPayDialogPost.curSelectChannel == UnifyPayActivity.PayChannel.ZFB) {
                    ZFBLaunchProgram.startZFBMiniProgram(this@unifyPayDialogPost,
                      "YOUR_ZFB_MINI_PROGRAM_ID", "/pages/unifyPay/unifyPay?orderNo=" + it.result.unifiedOrderNo)
                } else if (this@unifyPayDialogPost.curSelectChannel == UnifyPayActivity.PayChannel.CQP) {
                    // payData is serialized to a JSON string, because payCloudQuickPay takes the
                    // parameters as text.
                    var cloudQuickPayParams = GsonUtil.objToString(it.result.payParam.payData)
                    this@unifyPayDialogPost.payCloudQuickPay(cloudQuickPayParams)
                } else if (this@unifyPayDialogPost.curSelectChannel == UnifyPayActivity.PayChannel.CGB) {
                    // payData is cast to String and opened as the H5 page, so this channel needs a
                    // string value. A null value opens nothing.
                    if (it.result.payParam?.payData != null){
                        PelreRenH5Activity.startH5Activity(this@unifyPayDialogPost, it.result.payParam?.payData as String, false, false)
                    }
                }
            }
            // The caller's callback receives both the message and the full result. When no
            // callback is given, only the message is shown.
            onFailed { errMsg, result ->
                if (failed != null) {
                    failed(errMsg, result)
                } else {
                    showToast(errMsg)
                }
            }
            onFinish {
                // Closes the dialog opened at the top of the function.
                act.hideLoadingDialog()
            }
        }
    }
}
