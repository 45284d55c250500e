/*
 * A dialog listener whose confirm does nothing and whose cancel cancels the order through the
 * activity.
 */
package com.pelreren.client3.pay

import com.pelreren.lib3.util.DialogUtil

class InitViewDialogListener(private val activity: UnifyPaymentActivity) : DialogUtil.OnShowDialogListener {

    override fun onConfirmClick() {
    }

    override fun onCancelClick() {
        activity.cancelOrder()
    }

}
