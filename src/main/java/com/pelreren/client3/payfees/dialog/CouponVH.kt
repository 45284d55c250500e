/*
 * Binds one coupon row in the coupon-choice list: name, expiry, threshold and amount, then styling
 * by usability and selection. Usable coupons are fully opaque and show a tick only when chosen.
 * Unusable ones are dimmed, show their reason and never a tick. Every row's click goes to one
 * shared listener, which tells rows apart by the view tag.
 */
package com.pelreren.client3.payfees.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.toOtherDateStr
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.lib3.util.DateTimeUtil
import kotlinx.android.synthetic.main.layout_chose_coupon_item_view.view.*

class CouponVH(lf: LayoutInflater, parent: ViewGroup, val choseListener: View.OnClickListener) :
    BaseCouponVH(R.layout.layout_chose_coupon_item_view, lf, parent) {
    override fun onBind(data: CouponWrap) {

        // Asserts non-null, so only wrappers that carry a coupon may be bound here, or this
        // throws.
        val couponModel = data.couponModel!!
        itemView.tv_name.text = couponModel.couponName
        itemView.tv_date.text =
            "有效期至" + couponModel.effectiveEndDate.toOtherDateStr(DateTimeUtil.YYYY_MM_DD)
        itemView.tv_money.text = "满${couponModel.thresholdAmount}元可用"
        itemView.tv_choose_money.text = couponModel.amount
        //可用，点击选中
        if (data.usable) {
            itemView.root_view.alpha = 1f
            // This background is replaced right away by one of the two branches below.
            itemView.root_view.setBackgroundResource(R.drawable.shape_radius_8_stroke_color_ff0055_solid_color_ffe6ef)
            itemView.cl_reason.gone()
            if (couponModel.isChose) {
                itemView.img_chose.visible()
                itemView.root_view.setBackgroundResource(R.drawable.shape_radius_top_8_boundary_grident_start_pink_end_purple)
            } else {
                itemView.img_chose.gone()
                itemView.root_view.setBackgroundResource(R.drawable.shape_radius_8_stroke_color_ff0055_solid_color_ffe6ef)
            }

        } else {
            itemView.root_view.alpha = 0.5f
            itemView.root_view.setBackgroundResource(R.drawable.shape_radius_top_8_color_898889)
            itemView.cl_reason.visible()
            itemView.img_chose.gone()
            itemView.tv_error_msg.text = couponModel.reason
        }
        // The position tag lets the single shared listener find which row was tapped, and unusable
        // rows still get the listener.
        itemView.root_view.tag = absoluteAdapterPosition
        itemView.root_view.setOnClickListener(choseListener)

    }
}
