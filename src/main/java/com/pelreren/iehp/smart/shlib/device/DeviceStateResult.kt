package com.pelreren.iehp.smart.shlib.device

/**
 * An index below zero means no state. getDeviceState places only results with index zero or more.
 */
class DeviceStateResult(var index: Int, var state: String) {
}
