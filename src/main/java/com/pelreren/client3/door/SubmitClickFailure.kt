package com.pelreren.client3.door

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.door.model.VistorRegisterResult

/**
 * On failure, only the message is shown and the form keeps its input.
 */
class SubmitClickFailure(private val activity:NewInviteVisitorsActivity) : (String, BaseResult<VistorRegisterResult.ResultBean>) -> Unit {
    override fun invoke(p1: String, p2: BaseResult<VistorRegisterResult.ResultBean>) {
        activity.showToast(p1)
    }
}
