package com.pelreren.client3.main.adapter.home.holder.prepay

/**
 * View-type ids must stay distinct, or the wrong holder would be used.
 */
private const val TYPE_PREPAY = 0

private const val TYPE_COUPON = 1

private const val TYPE_PRIZE = 2

private const val TYPE_INVITE = 3
