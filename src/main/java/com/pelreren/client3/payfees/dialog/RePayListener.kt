/*
 * Callback invoked by the paying-tip dialog after a successful bill unlock.
 */
package com.pelreren.client3.payfees.dialog

interface RePayListener {
    fun onRePay()
}
