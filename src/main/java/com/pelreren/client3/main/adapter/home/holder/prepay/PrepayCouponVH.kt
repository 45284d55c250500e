package com.pelreren.client3.main.adapter.home.holder.prepay

/**
 * Seconds per hour and minute, so 3725 s splits into 1 h 2 min 5 s.
 */
private const val HOUR_SEC = 3600
private const val MIN_SEC = 60
