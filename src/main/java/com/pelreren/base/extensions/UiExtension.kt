package com.pelreren.base.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.lib3.http.SimpleHttpListener
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.resume

/**
 * dialogPost请求
 *
 * @param T 返回类型
 * @param url 请求地址
 * @param params 请求参数
 * @param failed 失败回调
 * @param success 成功回调
 */
inline fun <reified R, T : BaseResult<R>> BaseCoroutineActivity.modalDialogPostMore(
     url: String,
     params: Map<String, Any> = HashMap(),
     noinline failed: ((errMsg: String, result: T) -> Unit)? = null,
     noinline success: (result: T) -> Unit
 ) {
     // Passes false as dialogCancelable, so the loading dialog shown during the request is
     // requested as not cancelable.
     doDialogPostMore(this, false, url, params, failed, success)
 }


/**
 * dialogPost请求
 *
 * @param T 返回类型
 * @param url 请求地址
 * @param params 请求参数
 * @param failed 失败回调
 * @param success 成功回调
 */
inline fun <reified R, T : BaseResult<R>> BaseCoroutineActivity.dialogPostMore(
     url: String,
     params: Map<String, Any> = HashMap(),
     noinline failed: ((errMsg: String, result: T) -> Unit)? = null,
     noinline success: (result: T) -> Unit
 ) {
     // Same as modalDialogPostMore except that it passes true as dialogCancelable to
     // showLoadingDialog.
     doDialogPostMore(this, true, url, params, failed, success)
 }



/**
 * Shared body of the post helpers. It shows a loading dialog, suspends until the listener delivers
 * a result, then routes that result to success, failed or a toast. R must be reified so the
 * response body can be parsed as BaseResult<R>.
 */
inline fun <reified R, T : BaseResult<R>> doDialogPostMore(
    act: BaseCoroutineActivity,
    dialogCancelable: Boolean,
    url: String,
    params: Map<String, Any> = HashMap(),
    noinline failed: ((errMsg: String, result: T) -> Unit)? = null,
    noinline success: (result: T) -> Unit
) {
    act.launch {
        // Shown before the request starts and hidden in the onFinish branch below.
        act.showLoadingDialog(dialogCancelable)
        // The coroutine resumes with a T from either listener callback, so failures reach the code
        // below as ordinary results rather than exceptions.
        val result = suspendCancellableCoroutine<T> { coroutine ->
            // 成功和失败都恢复协程，结果统一在obs里分发
            val listener = object : SimpleHttpListener<T>() {
                override fun onSucceed(result: T) {
                    coroutine.resume(result)
                }

                override fun onFailed(result: T) {
                    coroutine.resume(result)
                }
            }
            // 解析类型为BaseResult<R>
            val type = object : ParameterizedType {
                override fun getActualTypeArguments(): Array<Type> {
                    // TypeToken captures the reified R at the inlined call site. For example,
                    // dialogPost<User> yields the type argument User, so the parser receives
                    // BaseResult<User> rather than an erased BaseResult.
                    return arrayOf(object : TypeToken<R>() {}.type)
                }

                override fun getOwnerType(): Type? {
                    return null
                }

                override fun getRawType(): Type {
                    return BaseResult::class.java
                }
            }
            // Returns a nullable call handle that is kept only so the request can be cancelled.
            val call = act.post(url, params, type, listener)
            // If the launching coroutine is cancelled while waiting, the in-flight call is
            // cancelled too; a null handle is skipped.
            coroutine.invokeOnCancellation {
                call?.cancel()
            }
        }
        // obs decides which branch the result takes, since both outcomes arrived through resume.
        result.obs {
            onSuccess {
                success(it)
            }
            // When the caller gives no failed callback, the error message is shown as a toast
            // instead.
            onFailed { errMsg, result ->
                if (failed != null) {
                    failed.invoke(errMsg, result)
                } else {
                    act.showToast(errMsg)
                }
            }
            onFinish {
                act.hideLoadingDialog()
            }
        }
    }
}

/**
 * 服务接口的post请求
 * 内部实现为modalDialogPostMore,loading不可取消
 */
inline fun <reified T> BaseCoroutineActivity.modalDialogPost(
    url: String,
    params: Map<String, Any> = HashMap(),
    noinline failed: ((errMsg: String, result: BaseResult<T>) -> Unit)? = null,
    noinline success: (result: BaseResult<T>) -> Unit
) {
    // T fills both the parsed data type and the result type, so the callbacks receive
    // BaseResult<T>.
    modalDialogPostMore<T, BaseResult<T>>(url, params, failed, success)
}

/**
 * 服务接口的post请求
 * 内部实现为dialogPostMore,loading可取消
 */
inline fun <reified T> BaseCoroutineActivity.dialogPost(
    url: String,
    params: Map<String, Any> = HashMap(),
    noinline failed: ((errMsg: String, result: BaseResult<T>) -> Unit)? = null,
    noinline success: (result: BaseResult<T>) -> Unit
) {
    dialogPostMore<T, BaseResult<T>>(url, params, failed, success)
}

/**
 * 服务接口的post请求
 * 内部实现为modalDialogPostMore,loading不可取消
 */
inline fun BaseCoroutineActivity.modalDialogPostLess(
    url: String,
    params: Map<String, Any> = HashMap(),
    noinline failed: ((errMsg: String, result: BaseResult<Any>) -> Unit)? = null,
    noinline success: (result: BaseResult<Any>) -> Unit
) {
    // Any is used as the data type, for callers that do not need a specific type for the response
    // data.
    modalDialogPostMore<Any, BaseResult<Any>>(url, params, failed, success)
}

/**
 * 服务接口的post请求
 * 内部实现为dialogPostMore,loading可取消
 */

inline fun BaseCoroutineActivity.dialogPostLess(
    url: String,
    params: Map<String, Any> = HashMap(),
    noinline failed: ((errMsg: String, result: BaseResult<Any>) -> Unit)? = null,
    noinline success: (result: BaseResult<Any>) -> Unit
) {
    dialogPostMore<Any, BaseResult<Any>>(url, params, failed, success)
}



/**
 * 在lifecycleScope里等到生命周期处于resumed后再show,避免状态不对而异常
 */
fun DialogFragment.safeShow(act: AppCompatActivity, tag: String?) {
    // launchWhenResumed holds the block until the activity is at least resumed. If the lifecycle
    // is destroyed first, the block is cancelled and the dialog is never shown.
    act.lifecycleScope.launchWhenResumed {
        show(act.supportFragmentManager, tag)
    }
}
