/*
 * Response model whose result is a list of CommunityModel, added to the BaseResultModel fields.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class SerarchCommunityResult extends BaseResultModel {
	private List<CommunityModel> result;

	public List<CommunityModel> getResult() {
		return result;
	}

	public void setResult(List<CommunityModel> result2) {
		this.result = result2;
	}

}
