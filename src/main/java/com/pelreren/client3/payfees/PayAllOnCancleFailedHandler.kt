/*
 * Failure callback that shows the error message as a toast and ignores the result.
 */
package com.pelreren.client3.payfees

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult

class PayAllOnCancleFailedHandler(private val act: BaseCoroutineActivity) : (String, BaseResult<Any>) -> Unit {
    override fun invoke(errMsg: String, result: BaseResult<Any>) {
        act.showToast(errMsg)
    }
}
