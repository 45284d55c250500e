/*
 * Carries an id, a new name and an edit type from SmartLockManagerEditActivity in public fields.
 */
package com.pelreren.iehp.smart.shkit.eventbus.smartlock;

import com.pelreren.iehp.smart.shkit.activity.home.smartlock.SmartLockManagerEditActivity;

/**
 * 修改保存成功后，更新智能锁的数据
 */

public class SmartLockManagerSaveEvent {
    public String id;
    public String newName;
    public SmartLockManagerEditActivity.EditType editType;

    /**
     * The constructor takes the edit type before the new name, unlike the field order, so callers
     * must pass the arguments in this order.
     */
    public SmartLockManagerSaveEvent(String id, SmartLockManagerEditActivity.EditType editType, String newName) {
        this.id = id;
        this.editType = editType;
        this.newName = newName;
    }
}
