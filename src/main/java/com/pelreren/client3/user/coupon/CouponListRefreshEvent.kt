package com.pelreren.client3.user.coupon

/**
 * @ Description： 服务券列表刷新事件
 */
class CouponListRefreshEvent
