/*
 * Binds a section header in the coupon list, choosing the usable or unusable title from the
 * wrapper's flag and showing the count only when it is nonzero.
 */
package com.pelreren.client3.payfees.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import kotlinx.android.synthetic.main.layout_chose_coupon_head_view.view.*

class HeadVH(lf: LayoutInflater, parent: ViewGroup) :
    BaseCouponVH(R.layout.layout_chose_coupon_head_view, lf, parent) {
    override fun onBind(data: CouponWrap) {
        if (data.usable)
            itemView.tv_type.text = "可用优惠券"
        else
            itemView.tv_type.text = "不可用优惠券"
        // A zero count hides the count label; for example, a count of 3 shows （3张）.
        if (data.amount == 0) {
            itemView.tv_count.gone()
        } else {
            itemView.tv_count.visible()
            itemView.tv_count.text = "（${data.amount}张）"
        }

    }
}
