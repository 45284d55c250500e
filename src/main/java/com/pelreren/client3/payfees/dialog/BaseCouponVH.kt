/*
 * Base for coupon-list holders: inflates the layout id without attaching it to the parent, and
 * leaves CouponWrap binding to subclasses.
 */
package com.pelreren.client3.payfees.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseCouponVH(
    layoutId: Int,
    lf: LayoutInflater,
    parent: ViewGroup
) : RecyclerView.ViewHolder(lf.inflate(layoutId, parent, false)) {
    abstract fun onBind(data: CouponWrap)
}
