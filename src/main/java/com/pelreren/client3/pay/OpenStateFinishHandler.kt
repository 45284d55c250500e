/*
 * Finish callback for the open-state check, written as a function object so it can stand in for a
 * lambda.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.pay.model.CheckUnionPayOpenStateResult

internal class OpenStateFinishHandler(private val act: BaseCoroutineActivity) :
    (BaseResult<CheckUnionPayOpenStateResult.CheckUnionPayOpenStateModel>) -> Unit {
    override fun invoke(it: BaseResult<CheckUnionPayOpenStateResult.CheckUnionPayOpenStateModel>) {
        // The result is not read; the only effect is closing the loading dialog.
        act.dismissLoadingDialog()
    }
}
