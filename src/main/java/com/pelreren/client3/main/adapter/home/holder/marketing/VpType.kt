/*
 * The kind of marketing pager page: news messages or hot-selling houses.
 */
package com.pelreren.client3.main.adapter.home.holder.marketing

internal enum class VpType {
    MSG, HOUSE_SELL
}
