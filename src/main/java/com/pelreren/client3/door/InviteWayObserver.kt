/*
 * Registers callbacks on an HTTP callback object: success goes to InviteWaySuccessHandler with the
 * showChose flag, and failure goes to InviteWayFailedHandler. No finish callback is set here.
 */
package com.pelreren.client3.door

import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.HttpCallBack

class InviteWayObserver(
        private val activity: NewInviteVisitorsActivity,
        private val showChose: Boolean
) : (HttpCallBack<BaseResult<String>>) -> Unit {

    override fun invoke(obs: HttpCallBack<BaseResult<String>>) {
        with(obs) {
            onSuccess(InviteWaySuccessHandler(activity, showChose))
            onFailed(InviteWayFailedHandler(activity))
        }
    }

}
