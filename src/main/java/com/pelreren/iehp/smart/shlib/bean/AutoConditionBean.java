/*
 * Describes one trigger condition of a scene. It can be a device-based trigger that carries a
 * Device, or a time-based one that carries a start date, a week field and a trigger type. Only
 * fields and accessors are defined here, and the rest of the shared state comes from BaseBean.
 */
package com.pelreren.iehp.smart.shlib.bean;

/**
 * 场景详情实体类
 * 
 */
public class AutoConditionBean extends BaseBean {

	private String datetimer;// 起始日期
	/**
	 * A Device separate from deviceTypeModel below; the two fields are set and read independently.
	 */
	private Device device;// device_value是实际的值
	private String week;// 周期1-7
	private int triggerKind;// 设备
	/**
	 * A plain int with no validation, so values outside 0 to 2 are stored as given.
	 */
	private int triggerType;// 2. 日 1. 周 0. 任意时
	private Device deviceTypeModel;

	public String getDatetimer() {
		return datetimer;
	}

	public void setDatetimer(String datetimer) {
		this.datetimer = datetimer;
	}

	public Device getDevice() {
		return device;
	}

	public void setDevice(Device device) {
		this.device = device;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public int getTriggerKind() {
		return triggerKind;
	}

	public void setTriggerKind(int triggerKind) {
		this.triggerKind = triggerKind;
	}

	public int getTriggerType() {
		return triggerType;
	}

	public void setTriggerType(int triggerType) {
		this.triggerType = triggerType;
	}

	public Device getDeviceTypeModel() {
		return deviceTypeModel;
	}

	public void setDeviceTypeModel(Device deviceTypeModel) {
		this.deviceTypeModel = deviceTypeModel;
	}

}
