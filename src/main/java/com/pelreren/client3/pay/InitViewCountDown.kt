/*
 * A no-argument action that shows the pay countdown dialog, disables tv_next and sets countDowning
 * to false.
 */
package com.pelreren.client3.pay

import android.widget.TextView

class InitViewCountDown(private val activity: UnifyPaymentActivity) : () -> Unit {

    override fun invoke() {
        activity.showPayCountDownDialog()
        activity.findViewById<TextView>(R.id.tv_next).isEnabled = false
        activity.countDowning = false
    }

}
