/*
 * Shows a confirmation dialog for unbinding one house, with three buttons: unbind only, unbind
 * together with its orders, and cancel. The two action buttons pass the house the dialog was built
 * with to an optional OnDeleteHouseListener and then close the dialog. The description line shows
 * the count of historical orders, with that count drawn in a highlight color.
 */
package com.pelreren.client3.user.house

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.pelreren.client3.R
import com.pelreren.client3.user.model.GetUserHousesResult

class DeleteHouseDialog(
    context: Context,
    val data: GetUserHousesResult.UserHousesResult,
    val total: Int
) : Dialog(context, R.style.DeleteHouseDialogStyle) {

    var onDeleteHouseListener: OnDeleteHouseListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        // The back key can dismiss the dialog, but a tap outside it cannot.
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_delete_house)
        findViewById<TextView>(R.id.dialog_title).setText("确定解绑房屋${data.houseName}？")
        findViewById<TextView>(R.id.btn_delete_house).setOnClickListener {
            // If no listener is attached, the button only dismisses the dialog and nothing is
            // deleted.
            onDeleteHouseListener?.deleteHouse(data)
            dismiss()
        }
        findViewById<TextView>(R.id.btn_del_order_and_house).setOnClickListener {
            onDeleteHouseListener?.deleteOrderAndHouse(data)
            dismiss()
        }
        findViewById<TextView>(R.id.btn_cancel_delete).setOnClickListener { dismiss() }
        val total = "房下存在${this.total}条历史工单"
        val spannable = SpannableString(total)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FF604C"))
        // The span starts at index 4 because the prefix "房下存在" is four characters long, and it
        // covers as many characters as the count has digits; for a count of 12, characters 4 to 6
        // are colored. The local total shadows the field, so this.total is needed here.
        spannable.setSpan(colorSpan, 4, 4 + this.total.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.dialog_desc).setText(spannable)
    }
}
