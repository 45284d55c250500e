/*
 * Wraps a list of smart lock record models. The constructor keeps the caller's list reference, so
 * the list is shared, not copied.
 */
package com.pelreren.iehp.smart.shkit.eventbus.smartlock;

import com.pelreren.iehp.smart.shkit.activity.home.device.control.smartlock.model.SmartLockRecordModel;

import java.util.ArrayList;

/**
 * 智能锁实时记录数据
 */

public class SmartLockMomentDataReceiveEvent {

    public ArrayList<SmartLockRecordModel> moments;

    public SmartLockMomentDataReceiveEvent(ArrayList<SmartLockRecordModel> moments) {
        this.moments = moments;
    }
}
