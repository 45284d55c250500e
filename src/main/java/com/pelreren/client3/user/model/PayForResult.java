/*
 * Response model that adds a result carrying a sign string and a data content string to the
 * BaseResultModel fields.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

public class PayForResult extends BaseResultModel {

	private PayForModel result;

	public PayForModel getResult() {
		return result;
	}

	public void setResult(PayForModel result) {
		this.result = result;
	}

	/**
	 * A non-static inner class, so each instance belongs to an enclosing PayForResult.
	 */
	public class PayForModel {

		private String sign;
		private String dataContent;

		public String getSign() {
			return sign;
		}

		public void setSign(String sign) {
			this.sign = sign;
		}

		public String getDataContent() {
			return dataContent;
		}

		public void setDataContent(String dataContent) {
			this.dataContent = dataContent;
		}
	}
}
