/*
 * Reply holding a list of ActivityInfo entries beside the BaseResultModel fields; the list is
 * stored and returned as given.
 */
package com.pelreren.client3.user.model;

import com.pelreren.client3.newcommunity.model.ActivityListInfo.ActivityInfo;
import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class GetActivityListResult extends BaseResultModel {

    private List<ActivityInfo> result;

    public List<ActivityInfo> getResult() {
        return result;
    }

    public void setResult(List<ActivityInfo> result) {
        this.result = result;
    }

}
