/*
 * Holds one selectable gateway row: name, type, serial, icon address and state.
 */
package com.pelreren.iehp.smart.shkit.activity.home.pair

internal data class GateWayBean(
        val gateWayName: String,
        val deviceType: Int,
        val gatewayDeviceSn: String,
        val icon: String,
        val gatewayState: Int
)
