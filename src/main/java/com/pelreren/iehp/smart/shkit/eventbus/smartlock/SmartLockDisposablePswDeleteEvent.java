/*
 * Carries one password id string in a public field set by the constructor.
 */
package com.pelreren.iehp.smart.shkit.eventbus.smartlock;

/**
 * 一次性密码删除
 */

public class SmartLockDisposablePswDeleteEvent {
    public String pswId;

    public SmartLockDisposablePswDeleteEvent(String pswId) {
        this.pswId = pswId;
    }
}
