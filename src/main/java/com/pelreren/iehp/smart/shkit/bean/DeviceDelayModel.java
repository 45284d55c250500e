/*
 * Describes a delayed switch for one device as an id string, a delay time and a delay type; all
 * three are set together in the constructor, can be changed through setters, and pass through Java
 * serialization.
 */
package com.pelreren.iehp.smart.shkit.bean;

import java.io.Serializable;

/**
 * 设备开启(关闭)延时模型
 */
public class DeviceDelayModel implements Serializable {


    /**
     * Codes for delayType, where 0 means no delay is set; neither the constructor nor the setter
     * checks values against them.
     */
    public final static int DELAY_TYPE_UN_SET = 0;
    public final static int DELAY_TYPE_CLOSE = 1;
    public final static int DELAY_TYPE_OPEN = 2;


    private String basMeteId;

    private int delayTime;
    private int delayType;

    public DeviceDelayModel(String basMeteId, int delayTime, int delayType) {
        this.basMeteId = basMeteId;
        this.delayTime = delayTime;
        this.delayType = delayType;
    }

    public int getDelayType() {
        return delayType;
    }

    public void setDelayType(int delayType) {
        this.delayType = delayType;
    }

    public String getBasMeteId() {
        return basMeteId;
    }

    public void setBasMeteId(String basMeteId) {
        this.basMeteId = basMeteId;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }
}
