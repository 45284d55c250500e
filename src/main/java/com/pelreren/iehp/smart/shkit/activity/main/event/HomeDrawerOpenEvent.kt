package com.pelreren.iehp.smart.shkit.activity.main.event

/**
 * EventBus 家庭 Drawer 打开
 */
class HomeDrawerOpenEvent {

}
