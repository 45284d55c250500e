package com.pelreren.client3.main.adapter.home.holder.marketing

/**
 * Fallback text meaning no hot topics are available.
 */
private const val NO_HOT_MSG = "暂无热点"
