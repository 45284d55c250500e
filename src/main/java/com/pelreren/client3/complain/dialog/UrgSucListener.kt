/*
 * Callback that the urgent-report dialog invokes after a successful submission.
 */
package com.pelreren.client3.complain.dialog

interface UrgSucListener {
    fun onUrgSuc()
}
