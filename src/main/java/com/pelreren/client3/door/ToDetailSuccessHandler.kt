/*
 * Shows a successful pass-detail result in an InvitorDetailDialogFragment built from the
 * response's result.
 */
package com.pelreren.client3.door

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.client3.door.dialog.InvitorDetailDialogFragment
import com.pelreren.client3.door.model.VisitorListResult.VisitorModel

internal class ToDetailSuccessHandler(private val activity: BaseCoroutineActivity) : (BaseResult<VisitorModel>) -> Unit {
    override fun invoke(it: BaseResult<VisitorModel>) {
        val visitorAdminDialogFragment = InvitorDetailDialogFragment.newInstance(it.result)
        // The dialog is shown through the activity's support fragment manager under the tag "abc",
        // and a new fragment is created on every success.
        visitorAdminDialogFragment.show(activity.supportFragmentManager, "abc")
    }

}
