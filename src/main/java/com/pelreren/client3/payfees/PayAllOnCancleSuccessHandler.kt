/*
 * Success callback that only hides the activity's loading dialog and ignores the result.
 */
package com.pelreren.client3.payfees

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult

class PayAllOnCancleSuccessHandler(private val act: BaseCoroutineActivity) : (BaseResult<Any>) -> Unit {
    override fun invoke(it: BaseResult<Any>) {
        act.hideLoadingDialog()
    }
}
