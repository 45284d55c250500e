/*
 * Failure callback for the open-state check, written as a function object so it can be passed
 * where a two-argument lambda is expected.
 */
package com.pelreren.client3.pay

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.pay.model.CheckUnionPayOpenStateResult

internal class OpenStateFailedHandler(private val act: BaseCoroutineActivity) :
    (String, BaseResult<CheckUnionPayOpenStateResult.CheckUnionPayOpenStateModel>) -> Unit {
    override fun invoke(
        errMsg: String,
        result: BaseResult<CheckUnionPayOpenStateResult.CheckUnionPayOpenStateModel>
    ) {
        // Only the message reaches the user; the result argument is not read.
        act.showToast(errMsg)
    }
}
