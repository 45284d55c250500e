/*
 * Holds the mutable slot index and text filled by one deviceState call.
 */
package com.zenvetra.device

class DeviceStateResult(var index: Int, var state: String)
