/*
 * Failure handler for the visitor registration submit: it receives the error message and the
 * result but shows only the message as a toast.
 */
package com.pelreren.client3.door

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.door.model.VistorRegisterResult

class SubmitClickFailure(private val activity:NewInviteVisitorsActivity) : (String, BaseResult<VistorRegisterResult.ResultBean>) -> Unit {
    override fun invoke(errMsg: String, result: BaseResult<VistorRegisterResult.ResultBean>) {
        activity.showToast(errMsg)
    }
}
