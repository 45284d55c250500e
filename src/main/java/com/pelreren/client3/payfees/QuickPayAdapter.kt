/*
 * Lists quick-pay products by name; tapping a row hands the home activity's jumpPay a lambda that
 * starts a quick payment for that product.
 */
package com.pelreren.client3.payfees

import com.pelreren.base.adapter.ComAdapter
import com.pelreren.base.adapter.ComHolder
import com.pelreren.client3.R
import com.pelreren.client3.payfees.model.PayFeesHomeResult

//自助支付列表
class QuickPayAdapter(val activity:PayfeesHomeActivity,list:List<PayFeesHomeResult.ProductListBean>): ComAdapter<PayFeesHomeResult.ProductListBean>(activity, R.layout.item_pre_view,list) {
    override fun convert(holder: ComHolder, bean: PayFeesHomeResult.ProductListBean) {
        holder.setText(R.id.tv_name,bean.productName)
        holder.itemView.setOnClickListener {
            // The row's bean supplies the product code and name, while the other arguments are
            // read from the activity when the lambda runs.
            activity.jumpPay{
                PayAllActivity.quickPay(activity,activity.fromPush,activity.payFeesRelationDataResult, activity.type, activity.shouldPayTogether,bean.productCode,bean.productName,activity.configList)
            }
        }
    }
}
