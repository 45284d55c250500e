/*
 * Wraps the details of one device as the data payload of a BaseBean result.
 */
package com.pelreren.iehp.smart.shlib.bean;

/**
 * 设备详细信息实体类
 * 
 */
public class DeviceInfo extends BaseBean {

	private Device data;

	public Device getData() {
		return data;
	}

	public void setData(Device data) {
		this.data = data;
	}
}
