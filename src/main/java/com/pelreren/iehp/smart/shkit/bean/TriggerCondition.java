/*
 * Groups the data for the page opened from a trigger condition: a device plus a timer value and
 * weekday text, each nullable and set independently.
 */
package com.pelreren.iehp.smart.shkit.bean;

import com.pelreren.iehp.smart.shlib.bean.Device;

public class TriggerCondition {
    //        给到“触发条件”点击后的页面的数据源封装
    private Device device; //设备情况
    /**
     * Boxed Long, so it stays null until set and callers must check before unboxing.
     */
    private Long datetimer; //触发的定时时间
    private String week; //触发的定时星期

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public Long getDatetimer() {
        return datetimer;
    }

    public void setDatetimer(Long datetimer) {
        this.datetimer = datetimer;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
