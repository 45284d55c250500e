/*
 * Carries an id and an edit type from SmartLockManagerEditActivity in public fields, both set once
 * by the constructor.
 */
package com.pelreren.iehp.smart.shkit.eventbus.smartlock;

import com.pelreren.iehp.smart.shkit.activity.home.smartlock.SmartLockManagerEditActivity;

/**
 * 删除成功后，更新智能锁的数据
 */

public class SmartLockManagerDeleteEvent {
    public String id;
    public SmartLockManagerEditActivity.EditType editType;

    public SmartLockManagerDeleteEvent(String id, SmartLockManagerEditActivity.EditType editType) {
        this.id = id;
        this.editType = editType;
    }
}
