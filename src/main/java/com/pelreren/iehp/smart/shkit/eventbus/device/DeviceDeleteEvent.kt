package com.pelreren.iehp.smart.shkit.eventbus.device

/**
 * 设备删除完成
 */
data class DeviceDeleteEvent (val deviceSn: String, val deviceId: Long)
