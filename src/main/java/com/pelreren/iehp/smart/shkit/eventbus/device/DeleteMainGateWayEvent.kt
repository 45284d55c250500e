package com.pelreren.iehp.smart.shkit.eventbus.device

/**
 * 删除主网关
 */
class DeleteMainGateWayEvent {
}
