/*
 * Immutable event carrying one flag, suc, with value-based equality from the data class.
 */
package com.pelreren.iehp.smart.shkit.eventbus.device

data class JustSwitchResultEvent (val suc:Boolean) {
}
