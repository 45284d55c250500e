/*
 * Handles a failed park-info request by toasting its error message, but only when showTip is true;
 * otherwise the failure stays silent.
 */
package com.pelreren.client3.door

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.door.model.VisitorParkInfoOutModel

internal class ParkInfoFailedHandler(
        private val showTip: Boolean,
        private val activity: NewInviteVisitorsActivity
) : (String, BaseResult<VisitorParkInfoOutModel>) -> Unit {

    override fun invoke(errMsg: String, result: BaseResult<VisitorParkInfoOutModel>) {
        if (showTip) {
            activity.showToast(errMsg)
        }
    }

}
