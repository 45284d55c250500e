package com.pelreren.iehp.smart.shlib.device

/**
 * An index below zero means no state. getDeviceState places only results with index zero or more.
 */
class DeviceStateResult(var index: Int, @set:JvmName("assignState") var state: String) {
    // The device descriptions write the state both as `.state = ` and as setState(...)
    fun setState(state: String) {
        this.state = state
    }
}
