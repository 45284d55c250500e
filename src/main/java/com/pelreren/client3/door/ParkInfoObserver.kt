/*
 * Wires the three callbacks of a park-info HTTP request, all sharing one activity. The success and
 * failure handlers both receive showTip, which decides whether their toasts appear. The finish
 * handler hides the loading dialog.
 */
package com.pelreren.client3.door

import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.HttpCallBack
import com.pelreren.client3.door.model.VisitorParkInfoOutModel

class ParkInfoObserver(
        private val showTip: Boolean,
        private val activity: NewInviteVisitorsActivity
) : (HttpCallBack<BaseResult<VisitorParkInfoOutModel>>) -> Unit {

    override fun invoke(obs: HttpCallBack<BaseResult<VisitorParkInfoOutModel>>) {
        with(obs) {
            onSuccess(ParkInfoSuccessHandler(showTip, activity))
            onFailed(ParkInfoFailedHandler(showTip, activity))
            onFinish(ParkInfoFinishHandler(activity))
        }
    }

}
