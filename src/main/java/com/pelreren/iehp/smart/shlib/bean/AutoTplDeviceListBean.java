/*
 * Wraps the device lists offered when building a scene template under a single data object. The
 * trigger-condition, work-condition and action devices are kept in separate lists so each step of
 * a scene can be filled from its own list.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.util.List;

/**
 * 场景设备列表实体类
 * 
 */
public class AutoTplDeviceListBean extends BaseBean {

	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	/**
	 * Static nested, so it is created without an enclosing AutoTplDeviceListBean. Each of its
	 * three lists stays null until it is set, so a list that was never set must be checked before
	 * iteration.
	 */
	public static class DataBean {
		/*** 触发条件设备list */
		private List<Device> reqTriggerDeviceList;
		/*** 工作条件设备list **/
		private List<Device> optTriggerDeviceList;
		/*** 执行设备list **/
		private List<Device> actionDeviceList;

		public List<Device> getReqTriggerDeviceList() {
			return reqTriggerDeviceList;
		}

		public void setReqTriggerDeviceList(List<Device> reqTriggerDeviceList) {
			this.reqTriggerDeviceList = reqTriggerDeviceList;
		}

		public List<Device> getOptTriggerDeviceList() {
			return optTriggerDeviceList;
		}

		public void setOptTriggerDeviceList(
				List<Device> optTriggerDeviceList) {
			this.optTriggerDeviceList = optTriggerDeviceList;
		}

		public List<Device> getActionDeviceList() {
			return actionDeviceList;
		}

		public void setActionDeviceList(List<Device> actionDeviceList) {
			this.actionDeviceList = actionDeviceList;
		}



	}

}
