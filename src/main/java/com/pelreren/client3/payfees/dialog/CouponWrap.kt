/*
 * One coupon-list entry: a row type, an optional coupon, a count and a usability flag.
 */
package com.pelreren.client3.payfees.dialog

import com.pelreren.client3.main.model.NewHomePageResult

data class CouponWrap(
    val type: Int,
    val couponModel: NewHomePageResult.PrepayModel.PrepayCouponBean?,
    val amount: Int,
    val usable: Boolean
)
