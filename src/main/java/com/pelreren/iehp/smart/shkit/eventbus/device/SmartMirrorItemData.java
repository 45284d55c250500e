/*
 * Pairs an int type with a list of extension beans. The constructor and setter store the given
 * list reference without copying it, and the getter hands back that same list, so callers share
 * one mutable list with this object.
 */
package com.pelreren.iehp.smart.shkit.eventbus.device;

import com.pelreren.iehp.smart.shlib.bean.ExtsBean;

import java.util.List;

/**
 * 智能镜子中图片渲染数据对象
 */

public class SmartMirrorItemData {
    private int type;
    private List<ExtsBean> deviceExtsList;


    public SmartMirrorItemData(int type, List<ExtsBean> deviceExtsList) {
        this.type = type;
        this.deviceExtsList = deviceExtsList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ExtsBean> getDeviceExtsList() {
        return deviceExtsList;
    }

    public void setDeviceExtsList(List<ExtsBean> deviceExtsList) {
        this.deviceExtsList = deviceExtsList;
    }
}
