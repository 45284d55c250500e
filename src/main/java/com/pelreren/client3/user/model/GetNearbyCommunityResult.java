/*
 * Reply holding a list of CommunityModel entries, the same type CommunityAdapter displays, next to
 * the BaseResultModel fields.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class GetNearbyCommunityResult extends BaseResultModel {

    private List<CommunityModel> result;

    public List<CommunityModel> getResult() {
        return result;
    }

    public void setResult(List<CommunityModel> result) {
        this.result = result;
    }
}
