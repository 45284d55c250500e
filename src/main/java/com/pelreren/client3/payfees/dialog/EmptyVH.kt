/*
 * Holder for the no-coupon placeholder row; it inflates a fixed layout and binds no data.
 */
package com.pelreren.client3.payfees.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelreren.client3.R

class EmptyVH(lf: LayoutInflater, parent: ViewGroup) :
    BaseCouponVH(R.layout.layout_none_coupon_item_view, lf, parent) {
    override fun onBind(data: CouponWrap) {

    }
}
