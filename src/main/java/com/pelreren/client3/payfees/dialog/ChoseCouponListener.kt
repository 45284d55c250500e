/*
 * Callback that receives the chosen prepay coupon; the argument is nullable.
 */
package com.pelreren.client3.payfees.dialog

import com.pelreren.client3.main.model.NewHomePageResult

interface ChoseCouponListener {
    fun onChose(couponModel: NewHomePageResult.PrepayModel.PrepayCouponBean?)
}
