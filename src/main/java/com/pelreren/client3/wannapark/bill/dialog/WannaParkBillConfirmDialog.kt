/*
 * Shows a confirmation sheet with the given head, optional num and email texts, and calls the
 * listener only when the confirm button is tapped.
 */
package com.pelreren.client3.wannapark.bill.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.pelreren.base.extensions.gone
import com.pelreren.client3.R

class WannaParkBillConfirmDialog(
    context: Context,
    private val head: String,
    private val num: String,
    private val email: String,
    private val listener: OnBillConfirmListener
) : Dialog(context, R.style.ActionSheetDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wannapark_bill_confirm)

        // Dismisses before notifying, so the callback runs with the dialog already closing; cancel
        // only dismisses and never calls the listener.
        findViewById<TextView>(R.id.tv_bill_sure).setOnClickListener {
            this.dismiss()
            listener.onBillConfirm()
        }
        findViewById<TextView>(R.id.tv_bill_cancel).setOnClickListener { this.dismiss() }
        findViewById<TextView>(R.id.tv_bill_head).text = head
        // An empty num hides both the value and its tip label rather than showing an empty row.
        if (num.isEmpty()) {
            findViewById<TextView>(R.id.tv_num).gone()
            findViewById<TextView>(R.id.tv_num_tip).gone()
        } else {
            findViewById<TextView>(R.id.tv_num).text = num
        }

        findViewById<TextView>(R.id.tv_bill_email).text = email
    }

    /**
     * The caller supplies this; onBillConfirm runs once for each confirm tap.
     */
    interface OnBillConfirmListener {
        fun onBillConfirm()
    }
}
