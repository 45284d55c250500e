/*
 * Forwards the dialog's confirm and cancel clicks to LoginActivity.getSmsCode, each with its own
 * fixed argument.
 */
package com.pelreren.client3.user.login

import com.pelreren.lib3.util.DialogUtil

class SmsCodeDialogListener(
    private val activity: LoginActivity) : DialogUtil.OnShowDialogListener {
    override fun onConfirmClick() {
        activity.getSmsCode("03")
    }

    override fun onCancelClick() {
        activity.getSmsCode("")
    }

}
