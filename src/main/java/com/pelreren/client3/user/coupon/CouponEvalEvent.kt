package com.pelreren.client3.user.coupon

/**
 * @ Description： 服务券评价事件
 */
data class CouponEvalEvent (
    val couponId: String?
)
