/*
 * Finish callback for the pass-detail request: it dismisses the activity's loading dialog and
 * ignores the result.
 */
package com.pelreren.client3.door

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.door.model.VisitorListResult.VisitorModel

internal class ToDetailFinishHandler(private val activity: BaseCoroutineActivity) : (BaseResult<VisitorModel>) -> Unit {
    override fun invoke(it: BaseResult<VisitorModel>) {
        activity.dismissLoadingDialog()
    }

}
