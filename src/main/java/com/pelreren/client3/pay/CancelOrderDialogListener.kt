/*
 * Sends the dialog's cancel button to cancelOrder on the given UnifyPayActivity.
 */
package com.pelreren.client3.pay

import com.pelreren.lib3.util.DialogUtil

internal class CancelOrderDialogListener(private val activity: UnifyPayActivity): DialogUtil.OnShowDialogListener {
    override fun onCancelClick() {
        activity.cancelOrder()
    }

    override fun onConfirmClick() {
    }
}
