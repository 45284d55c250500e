package com.pelreren.iehp.smart.shkit.eventbus.plugin

/**
 * Has no fields; the event type alone signals the change.
 */
class AppInfoChangeEvent ()
/**
 * 【发送】 app 信息发生变化时
 */
