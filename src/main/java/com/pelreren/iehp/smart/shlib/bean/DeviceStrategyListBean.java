/*
 * Wraps a list of device strategies as the data payload of a BaseBean result.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.util.List;

/**
 * 云市场策略实体类
 * 
 */
public class DeviceStrategyListBean extends BaseBean {

	/**
	 * 策略数据
	 */
	private List<DeviceStrategy> data;

	public List<DeviceStrategy> getData() {
		return data;
	}

	public void setData(List<DeviceStrategy> data) {
		this.data = data;
	}

}
