/*
 * Wraps historical measurement data as a result payload. It holds two averages and the list of
 * BiolandRecord entries.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.util.List;

/**
 * 历史数据实体类
 * 
 */
public class BiolandDataBean extends BaseBean {

	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public static class DataBean {
		/**
		 * Both averages are kept as strings, so arithmetic needs parsing. A null or non-numeric
		 * value makes that parse fail.
		 */
		private String averageValue;
		private String averageValue1;
		private List<BiolandRecord> biolandDataInfoList;

		public String getAverageValue() {
			return averageValue;
		}

		public void setAverageValue(String averageValue) {
			this.averageValue = averageValue;
		}

		public String getAverageValue1() {
			return averageValue1;
		}

		public void setAverageValue1(String averageValue1) {
			this.averageValue1 = averageValue1;
		}

		public List<BiolandRecord> getBiolandDataInfoList() {
			return biolandDataInfoList;
		}

		public void setBiolandDataInfoList(List<BiolandRecord> biolandDataInfoList) {
			this.biolandDataInfoList = biolandDataInfoList;
		}


		/**
		 * Has no fields or methods, and the record list above uses BiolandRecord, not this class.
		 */
		public static class BiolandDataInfoListBean {
		}
	}
}
