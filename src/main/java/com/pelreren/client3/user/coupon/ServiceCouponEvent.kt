package com.pelreren.client3.user.coupon

/**
 * @ Description：服务券评价
 */
data class ServiceCouponEvent (
    val couponId: String?
)
