/*
 * Load state, room id and message; floorId is accepted but not kept as a property.
 */
package com.pelreren.iehp.smart.shkit.activity.main.vm

class DeviceDataState(val loadState: LoadState, val roomId: Long, floorId: Long, val msg: String) {
}
