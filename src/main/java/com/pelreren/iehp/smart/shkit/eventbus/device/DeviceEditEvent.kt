package com.pelreren.iehp.smart.shkit.eventbus.device

import com.pelreren.iehp.smart.shkit.bean.DeviceParam

/**设备编辑完成
 */
data class DeviceEditEvent( val deviceParam: DeviceParam ) {
}
