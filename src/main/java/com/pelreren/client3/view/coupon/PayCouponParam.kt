package com.pelreren.client3.view.coupon

/**
 * 计算优惠券的Amount
 */
 internal data class PayCouponParam(val amount: String?, val useAbleBill: String, val subjectCode: String?)
