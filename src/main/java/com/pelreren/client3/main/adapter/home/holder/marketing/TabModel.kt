/*
 * A marketing tab: name, tip shown in tvPUnit, and mutable chosen flag.
 */
package com.pelreren.client3.main.adapter.home.holder.marketing

internal data class TabModel(val name: String, val tip: String, var chose: Boolean)
