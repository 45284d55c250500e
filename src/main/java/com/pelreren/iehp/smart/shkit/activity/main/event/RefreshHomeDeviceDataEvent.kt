package com.pelreren.iehp.smart.shkit.activity.main.event

/**
 * 刷新设备列表页面
 */
class RefreshHomeDeviceDataEvent{

}
