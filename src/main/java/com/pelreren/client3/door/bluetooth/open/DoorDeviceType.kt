/*
 * Labels each door lock family with a short lowercase type string.
 */
package com.pelreren.client3.door.bluetooth.open

enum class DoorDeviceType(val type: String) {
    LF("lf"),
    NPD("npd"),
    HQ("hq"),
    NO_DOOR("")
}
