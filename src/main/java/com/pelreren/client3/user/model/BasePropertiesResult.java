/*
 * Holds a list of configuration entries returned with a reply, on top of the BaseResultModel
 * fields. Each entry has a code, a name, a parent code and a property string. Both the result and
 * its entries implement Serializable, so Java serialization can carry them whole.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

public class BasePropertiesResult extends BaseResultModel implements Serializable {

	private List<BasePropertiesModel> result;

	public List<BasePropertiesModel> getResult() {
		return result;
	}

	public void setResult(List<BasePropertiesModel> result) {
		this.result = result;
	}

	/**
	 * Static nested, so entries can be created without an enclosing BasePropertiesResult.
	 */
	public static class BasePropertiesModel implements Serializable {
		private String configCode;
		private String configName;
		private String parentCode;
		private String property;

		public String getConfigName() {
			return configName;
		}

		public void setConfigName(String configName) {
			this.configName = configName;
		}

		public String getParentCode() {
			return parentCode;
		}

		public void setParentCode(String parentCode) {
			this.parentCode = parentCode;
		}

		public String getConfigCode() {
			return configCode;
		}

		public void setConfigCode(String configCode) {
			this.configCode = configCode;
		}

		public String getProperty() {
			return property;
		}

		public void setProperty(String property) {
			this.property = property;
		}

	}
}
