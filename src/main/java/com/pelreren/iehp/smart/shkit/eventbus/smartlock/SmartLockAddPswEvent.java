/*
 * Holds no data, so an instance signals by its type alone.
 */
package com.pelreren.iehp.smart.shkit.eventbus.smartlock;

/**
 * 智能锁添加密码
 */

public class SmartLockAddPswEvent {

    public SmartLockAddPswEvent() {
    }
}
