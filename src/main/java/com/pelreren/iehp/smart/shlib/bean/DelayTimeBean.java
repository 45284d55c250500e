/*
 * Wraps a list of delay-time settings as a result payload. Each ItemDelayTime holds an id, a
 * duration, a family id, an initial flag and a type.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.util.List;

/**
 * 延时时间实体类
 * 
 */
public class DelayTimeBean extends BaseBean {

	private List<ItemDelayTime> data;

	public List<ItemDelayTime> getData() {
		return data;
	}

	public void setData(List<ItemDelayTime> data) {
		this.data = data;
	}

	/**
	 * Static nested and without a no-argument constructor, so each entry must be built with the
	 * four-argument constructor or by a tool that can create objects without one.
	 */
	public static class ItemDelayTime {

		// 延时id
		private int actionDelayId;
		// 延时时间
		private int delayTime;
		// 家庭id
		private int familyId;
		// 初始标志
		private int initFlag;
		// 延时类型
		private int delayType;

		/**
		 * familyId is not a parameter, so it stays 0 until setFamilyId is called.
		 */
		public ItemDelayTime(int actionDelayId, int delayTime, int initFlag,int delayType) {
			this.actionDelayId = actionDelayId;
			this.delayTime = delayTime;
			this.initFlag = initFlag;
			this.delayType = delayType;
		}

		public int getDelayType() {
			return delayType;
		}

		public void setDelayType(int delayType) {
			this.delayType = delayType;
		}

		public int getInitFlag() {
			return initFlag;
		}

		public void setInitFlag(int initFlag) {
			this.initFlag = initFlag;
		}

		public int getActionDelayId() {
			return actionDelayId;
		}

		public void setActionDelayId(int actionDelayId) {
			this.actionDelayId = actionDelayId;
		}

		public int getDelayTime() {
			return delayTime;
		}

		public void setDelayTime(int delayTime) {
			this.delayTime = delayTime;
		}

		public int getFamilyId() {
			return familyId;
		}

		public void setFamilyId(int familyId) {
			this.familyId = familyId;
		}




	}
}
