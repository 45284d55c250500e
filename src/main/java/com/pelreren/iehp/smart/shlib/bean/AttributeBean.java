/*
 * Describes one attribute of a device, meaning a measured or controlled value with its id, name,
 * kind, channel, limits, last reading and timing fields, and can be moved with Java serialization.
 * The three short constructors fill only the fields their arguments name and leave every other
 * field at its default. The static getMeteNameProcess turns a zero-based channel index into a
 * Chinese channel label for display.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

/**
 * With Java serialization every field value must itself be serializable. The Object-typed fields
 * below therefore need Serializable values at runtime, or writing the object throws
 * NotSerializableException.
 */
public class AttributeBean implements Serializable {

    private int accuracy;
    private String basMeteId;
    private int channelNo;
    private String configValue;
    private int controlStatus;
    private int controlValue;
    private int delayTime;
    private double invalidValue;
    private String lastTime;
    /**
     * Boxed Integer rather than int, so a missing value stays null. Unboxing it into an int
     * without a null check throws NullPointerException.
     */
    private Integer lastValue;
    private double lowEffect;
    private int meteIndex;
    private int meteKind;
    private String meteName;
    private int meteType;
    private int reportLevel;
    private int reportType;
    private int signalKind;
    private String unit;
    private double upEffect;
    /**
     * The fields from here to timeValueList are typed as Object, so callers must check and cast
     * the runtime type before they use them.
     */
    private Object maxValue;//动力泵压力值设置范围
    private Object minValue;//动力泵压力值设置范围
    private Object startTime;//周动力泵生效开始时间
    private Object endTime;//周动力泵生效结束时间
    private Object lastValueStr;//增加最近时间点生效
    private Object level;//时钟设置周
    private Object timeValueList;//时钟泵详情
    private String scenarioName;

    public AttributeBean() {
    }

    /**
     * Fills only the id, name and kind. delayTime, lastValue and every other field keep their
     * defaults, 0 or null.
     */
    public AttributeBean(String basMeteId, String meteName, int meteKind) {
        this.basMeteId = basMeteId;
        this.meteName = meteName;
        this.meteKind = meteKind;
    }

    /**
     * Same as the three-argument constructor, plus the delay time.
     */
    public AttributeBean(String basMeteId, String meteName, int meteKind, int delayTime) {
        this.basMeteId = basMeteId;
        this.meteName = meteName;
        this.meteKind = meteKind;
        this.delayTime = delayTime;
    }

    /**
     * Pairs an id with a value, for example new AttributeBean(id, 1). The value goes into
     * lastValue, and it may be null because the parameter is boxed.
     */
    public AttributeBean(String basMeteId, Integer meteValue) {
        this.basMeteId = basMeteId;
        this.lastValue = meteValue;
    }

    public String getScenarioName() {
        return scenarioName;
    }

    public void setScenarioName(String scenarioName) {
        this.scenarioName = scenarioName;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public String getBasMeteId() {
        return basMeteId;
    }

    public void setBasMeteId(String basMeteId) {
        this.basMeteId = basMeteId;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public int getControlStatus() {
        return controlStatus;
    }

    public void setControlStatus(int controlStatus) {
        this.controlStatus = controlStatus;
    }

    public int getControlValue() {
        return controlValue;
    }

    public void setControlValue(int controlValue) {
        this.controlValue = controlValue;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public double getInvalidValue() {
        return invalidValue;
    }

    public void setInvalidValue(double invalidValue) {
        this.invalidValue = invalidValue;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public Integer getLastValue() {
        return lastValue;
    }

    public void setLastValue(Integer lastValue) {
        this.lastValue = lastValue;
    }

    public double getLowEffect() {
        return lowEffect;
    }

    public void setLowEffect(double lowEffect) {
        this.lowEffect = lowEffect;
    }

    public int getMeteIndex() {
        return meteIndex;
    }

    public void setMeteIndex(int meteIndex) {
        this.meteIndex = meteIndex;
    }

    public int getMeteKind() {
        return meteKind;
    }

    public void setMeteKind(int meteKind) {
        this.meteKind = meteKind;
    }

    public String getMeteName() {
        return meteName;
    }

    public void setMeteName(String meteName) {
        this.meteName = meteName;
    }

    public int getMeteType() {
        return meteType;
    }

    public void setMeteType(int meteType) {
        this.meteType = meteType;
    }

    public int getReportLevel() {
        return reportLevel;
    }

    public void setReportLevel(int reportLevel) {
        this.reportLevel = reportLevel;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getSignalKind() {
        return signalKind;
    }

    public void setSignalKind(int signalKind) {
        this.signalKind = signalKind;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getUpEffect() {
        return upEffect;
    }

    public void setUpEffect(double upEffect) {
        this.upEffect = upEffect;
    }

    public Object getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Object maxValue) {
        this.maxValue = maxValue;
    }

    public Object getMinValue() {
        return minValue;
    }

    public void setMinValue(Object minValue) {
        this.minValue = minValue;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public Object getLastValueStr() {
        return lastValueStr;
    }

    public void setLastValueStr(Object lastValueStr) {
        this.lastValueStr = lastValueStr;
    }

    public Object getLevel() {
        return level;
    }

    public void setLevel(Object level) {
        this.level = level;
    }

    public Object getTimeValueList() {
        return timeValueList;
    }

    public void setTimeValueList(Object timeValueList) {
        this.timeValueList = timeValueList;
    }

    /**
     * Maps indices 0 to 5 to the labels for the first through sixth channel, one comparison at a
     * time. For example 2 gives the third-channel label. Any other value, including negatives and
     * 6 or more, falls through to the generic N label.
     */
    public static String getMeteNameProcess(int processValue) {
        if (processValue == 0) {
            return "第一路";
        } else if (processValue == 1) {
            return "第二路";
        } else if (processValue == 2) {
            return "第三路";
        } else if (processValue == 3) {
            return "第四路";
        } else if (processValue == 4) {
            return "第五路";
        } else if (processValue == 5) {
            return "第六路";
        } else {
            return "第 N 路";
        }
    }
}
