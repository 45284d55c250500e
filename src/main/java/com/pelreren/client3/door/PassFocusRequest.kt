package com.pelreren.client3.door

import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.HttpPostMoreListener
import com.pelreren.base.extensions.HttpRequestCanceller
import com.pelreren.base.extensions.obs
import com.pelreren.client3.door.model.PassFocusBean
import com.pelreren.lib3.http.HttpClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 *
 * 描    述： 获取注意事项请求
 */
suspend fun NewInviteVisitorsActivity.requestPassFocus( params:Map<String,Any?>
) {
    // Main dispatcher, because the callbacks below change activity state and views. It runs in the
    // caller's coroutine, so cancelling that job or destroying the activity cancels it.
    withContext(Dispatchers.Main) {
        val result = suspendCancellableCoroutine<BaseResult<List<PassFocusBean.PassFocus>>> {
            val httpListener = HttpPostMoreListener<List<PassFocusBean.PassFocus>>(it)
            // Supplies the full generic result type, which the listener's type parameter cannot
            // carry at runtime.
            httpListener.mType = PassFocusPostType()
            val call = HttpClient.post("ghome/pass/getPassFocus.do", params, httpListener)
            // Cancelling the coroutine also cancels the pending HTTP call.
            it.invokeOnCancellation(HttpRequestCanceller(call))
        }
        result.obs {
            onSuccess {
                // Store the notes, then re-check whether submitting is allowed.
                setPassFocus(it.result)
                judgeCommitEnable()
            }
            onFailed { errMsg: String, reponse: BaseResult<List<PassFocusBean.PassFocus>> ->
                showToast(errMsg)
            }
            // Closes the loading dialog in the finish callback, whichever way the request ended.
            onFinish {
                hideLoadingDialog()
            }
        }
    }
}
