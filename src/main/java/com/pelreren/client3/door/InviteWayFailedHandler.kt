/*
 * Reacts to a failed request by showing its error message as a toast, then finishing the activity
 * so the screen closes.
 */
package com.pelreren.client3.door

import com.pelreren.base.extensions.BaseResult

class InviteWayFailedHandler(
        private val activity: NewInviteVisitorsActivity
) : (String, BaseResult<String>) -> Unit {

    override fun invoke(errMsg: String, result: BaseResult<String>) {
        activity.showToast(errMsg)
        activity.finish()
    }

}
