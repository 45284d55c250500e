/*
 * Holds a week mask and a time for a timed trigger or a validity window. The no-argument
 * constructor leaves time null and type 0. The three-argument constructor sets week, time and type
 * but leaves start and end null.
 */
package com.pelreren.iehp.smart.shkit.bean;

/**
 * 联动的定时或生效时间：week为星期（二进制字符串），time为"时:分"或"开始-结束"
 */
public class TimeEventMsgBean {
    private String week;
    private String time;
    private int type;
    private String startTime;
    private String endTime;

    /**
     * 默认生效时间：每天全天
     */
    public TimeEventMsgBean() {
        // All seven positions are set.
        this.week = "1111111";
        this.startTime = "00:00";
        this.endTime = "00:00";
    }

    public TimeEventMsgBean(String week, String time, int type) {
        this.week = week;
        // time has no setter, so only this constructor fills it.
        this.time = time;
        this.type = type;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
