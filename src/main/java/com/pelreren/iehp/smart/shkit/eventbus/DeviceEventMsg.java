/*
 * Immutable event pairing a condition type with the chosen devices; the list is stored as passed,
 * so later changes by the sender reach the receivers.
 */
package com.pelreren.iehp.smart.shkit.eventbus;

import com.pelreren.iehp.smart.shlib.bean.Device;

import java.util.ArrayList;

/**
 * 联动条件设备选择结果：type为条件类型
 */
public class DeviceEventMsg {
    private final int type;
    private final ArrayList<Device> list;

    public DeviceEventMsg(int type, ArrayList<Device> list) {
        this.type = type;
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public ArrayList<Device> getList() {
        return list;
    }
}
