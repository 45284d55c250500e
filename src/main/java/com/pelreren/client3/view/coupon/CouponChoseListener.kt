/*
 * Declares two callbacks: one reports a coupon payment amount, one requests a coupon reset.
 */
package com.pelreren.client3.view.coupon

interface CouponChoseListener {
    /**
     * 计算优惠券支付金额
     */
    fun setCouponPayAmount(couponAmount:Double)

    /**
     * 请求重置优惠券
     */
    fun requestCouponAgain()
}
