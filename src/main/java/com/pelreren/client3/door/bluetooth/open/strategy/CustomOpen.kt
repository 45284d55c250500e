package com.pelreren.client3.door.bluetooth.open.strategy

/**
 * 16-bit IDs fff0–fff2 on the Bluetooth base UUID: service, notify, write.
 */
private const val TT_SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb"
private const val TT_NOTIFY_UUID = "0000fff1-0000-1000-8000-00805f9b34fb"
private const val TT_WRITE_UUID = "0000fff2-0000-1000-8000-00805f9b34fb"
private const val OPEN_DURATION = 1000L
