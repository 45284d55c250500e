/*
 * A dialog listener that checks the pay state again from either button, passing true on confirm
 * and false on cancel.
 */
package com.pelreren.client3.pay

import com.pelreren.lib3.util.DialogUtil

class CheckPayStateDialogListener(private val activity: UnifyPaymentActivity) : DialogUtil.OnShowDialogListener {

    override fun onConfirmClick() {
        activity.checkPayState(true)
    }

    override fun onCancelClick() {
        activity.checkPayState(false)
    }

}
