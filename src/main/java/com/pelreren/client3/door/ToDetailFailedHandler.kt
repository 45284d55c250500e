/*
 * Failure callback for the pass-detail request: it toasts the error message and leaves the
 * activity open.
 */
package com.pelreren.client3.door

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.door.model.VisitorListResult.VisitorModel

class ToDetailFailedHandler(private val activity: BaseCoroutineActivity) : (String, BaseResult<VisitorModel>) -> Unit {

    override fun invoke(errMsg: String, result: BaseResult<VisitorModel>) {
        activity.showToast(errMsg)
    }

}
