/*
 * Binds fee rows showing a name, an amount and a date range, and trims the row when the list holds
 * a single non-car entry.
 */
package com.pelreren.client3.payfees.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.pelreren.base.adapter.ComAdapter
import com.pelreren.base.adapter.ComHolder
import com.pelreren.client3.R
import com.pelreren.client3.payfees.model.PayFeeInfoModel
import com.pelreren.lib3.view.util.DisplayUtil

class PayFeeInfoAdapter(
    private val context: Context,
    private val dataList: List<PayFeeInfoModel>,
    private val isCar : Boolean
) : ComAdapter<PayFeeInfoModel>(context, R.layout.item_pay_fee_info_view, dataList) {
    /**
     * 6dp converted to pixels, computed once on first bind.
     */
    private val dp6 by lazy { DisplayUtil.dip2px(context, 6f) }
    override fun convert(holder: ComHolder, bean: PayFeeInfoModel) {
        // Only a list of exactly one non-car entry hides the month name and amount and pads the
        // date by 6dp; otherwise both show with 12dp. Example: one entry with isCar false hides
        // them, while one entry with isCar true shows them.
        if(dataList.size == 1 && !isCar){
            holder.setVisiable(R.id.tv_curr_month,View.GONE)
            holder.setVisiable(R.id.tv_pay_amount,View.GONE)
            holder.getView<TextView>(R.id.tv_fee_date).setPadding(0,0,0,dp6)
        }else{
            holder.setVisiable(R.id.tv_curr_month,View.VISIBLE)
            holder.setVisiable(R.id.tv_pay_amount,View.VISIBLE)
            holder.getView<TextView>(R.id.tv_fee_date).setPadding(0,0,0,dp6*2)
        }
        holder.setText(R.id.tv_curr_month,bean.name)
        holder.setText(R.id.tv_pay_amount,"\u00A5${bean.payAmount}")
        // Each ~ in the date becomes a spaced 至, so start~end reads start 至 end.
        holder.setText(R.id.tv_fee_date,"费用期间：${bean.date.replace("~"," 至 ")}")

        // The divider shows on every row except position 0.
        holder.setVisiable(R.id.view_line,if(holder.adapterPosition == 0)View.GONE else View.VISIBLE)
    }
}
