/*
 * This no-argument callback shows the pay countdown dialog, disables the countdown text view and
 * clears the activity's countDowning flag.
 */
package com.pelreren.client3.pay

import android.widget.TextView
import com.pelreren.client3.R

internal class CountDownFinishedAction(private val activity: UnifyPayActivity): () -> Unit {
    override fun invoke() {
        activity.showPayCountDownDialog()
        activity.findViewById<TextView>(R.id.countDownTxtView).isEnabled=false
        activity.countDowning = false
    }
}
