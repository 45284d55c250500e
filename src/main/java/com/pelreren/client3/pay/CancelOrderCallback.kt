/*
 * Attaches success, failure and finish handlers to a cancel-order HTTP callback. Success shows a
 * toast and closes the pay screen. Failure goes to the caller's handler, or to a toast when no
 * handler is given.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.HttpCallBack

class CancelOrderCallback(private val failed: ((String, BaseResult<Any>?) -> Unit)?, private val act: BaseCoroutineActivity, private val activity: UnifyPayActivity) : (HttpCallBack<BaseResult<Any>>) -> Unit {

    override fun invoke(callback: HttpCallBack<BaseResult<Any>>) {
        callback.onSuccess {
            activity.showToast("取消成功")
            activity.finish()
        }
        callback.onFailed { errMsg, result ->
            if (failed != null) {
                // A supplied failure handler replaces the default toast entirely.
                failed.invoke(errMsg, result)
            } else {
                act.showToast(errMsg)
            }
        }
        callback.onFinish {
            // The loading dialog is hidden on act, which need not be the same object as activity.
            act.hideLoadingDialog()
        }
    }
}
