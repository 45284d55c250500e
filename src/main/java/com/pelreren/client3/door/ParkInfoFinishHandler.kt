/*
 * Finish callback for the park-info request: it only hides the activity's loading dialog and
 * ignores the result.
 */
package com.pelreren.client3.door

import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.door.model.VisitorParkInfoOutModel

internal class ParkInfoFinishHandler(
        private val activity: NewInviteVisitorsActivity
) : (BaseResult<VisitorParkInfoOutModel>) -> Unit {
    override fun invoke(it: BaseResult<VisitorParkInfoOutModel>) {
        activity.hideLoadingDialog()
    }

}
