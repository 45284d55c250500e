package com.pelreren.base.extensions

import com.pelreren.base.BaseCoroutineActivity
import kotlinx.coroutines.launch

/**
 * DO网络请求
 *
 * @param dialogCancelable dialog是否可取消
 * @param act activity
 * @param url 请求路径
 * @param params 请求参数
 * @param success 回调
 * @param failed 失败回调
 *
 */
inline fun <reified T> doDialogPostMore(
    dialogCancelable: Boolean,
    act: BaseCoroutineActivity,
    url: String,
    params: MutableMap<String, Any?>,
    noinline success: (BaseResult<T>) -> Unit,
    noinline failed: ((String, BaseResult<T>) -> Unit)?,
) {
    // Launched on the activity, so this function returns at once and the callbacks run later.
    act.launch {
        if (dialogCancelable) {
            act.showLoadingDialog()
        } else {
            act.showNoCancelableLoadingDialog()
        }
        httpPostMore<T>(url, params).obs {
            onSuccess { success(it) }
            onFailed { errMsg, result ->
                if (failed != null) {
                    failed(errMsg, result)
                } else {
                    // A non-null failed callback replaces this toast, so a caller that supplies
                    // one must report the error itself.
                    act.showToast(errMsg)
                }
            }
            // This is the only place the dialog is hidden, whichever of the two dialogs was shown.
            onFinish { act.hideLoadingDialog() }
        }
    }
}

/**
 * DModalO网络请求
 *
 * @param dialogCancelable dialog是否可取消
 * @param act activity
 * @param url 请求路径
 * @param params 请求参数
 * @param success 回调
 * @param failed 失败回调
 *
 * */
inline fun <reified T> modalDialogPostMore(
    dialogCancelable: Boolean,
    act: BaseCoroutineActivity,
    url: String,
    params: MutableMap<String, Any?>,
    noinline success: (BaseResult<T>) -> Unit,
    noinline failed: ((String, BaseResult<T>) -> Unit)?,
) {
    act.launch {
        if (dialogCancelable) {
            act.showLoadingDialog()
        } else {
            act.showNoCancelableLoadingDialog()
        }
        httpPostMore<T>(url, params).obs {
            onSuccess { success(it) }
            onFailed { errMsg, result ->
                if (failed != null) {
                    failed(errMsg, result)
                } else {
                    act.showToast(errMsg)
                }
            }
            onFinish { act.hideLoadingDialog() }
        }
    }
}

/**
 * 带加载框的POST请求，交给modalDialogPostMore处理
 */
inline fun <reified T> modalDialogPost(
    dialogCancelable: Boolean,
    act: BaseCoroutineActivity,
    url: String,
    params: MutableMap<String, Any?>,
    noinline success: (BaseResult<T>) -> Unit,
    noinline failed: ((String, BaseResult<T>) -> Unit)?,
) {
    // Same behaviour as modalDialogPostMore, with no extra steps.
    modalDialogPostMore<T>(dialogCancelable, act, url, params, success, failed)
}

/**
 * 不关心返回数据类型的POST请求
 */
fun modalDialogPostLess(
    dialogCancelable: Boolean,
    act: BaseCoroutineActivity,
    url: String,
    params: MutableMap<String, Any?>,
    success: (BaseResult<Any>) -> Unit,
    failed: ((String, BaseResult<Any>) -> Unit)?,
) {
    // T is fixed to Any here, so this wrapper needs no reified type and need not be inline.
    modalDialogPostMore<Any>(dialogCancelable, act, url, params, success, failed)
}
