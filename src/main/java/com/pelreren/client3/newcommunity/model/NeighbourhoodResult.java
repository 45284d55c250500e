/*
 * Response model whose result is a list of TopicAndLeaveInfo, the same entry type
 * CommunityHomeResult uses for its neighborhood list.
 */
package com.pelreren.client3.newcommunity.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 邻里接口
 */

public class NeighbourhoodResult extends BaseResultModel {

    private List<TopicAndLeaveInfo> result;

    public List<TopicAndLeaveInfo> getResult() {
        return result;
    }

    public void setResult(List<TopicAndLeaveInfo> result) {
        this.result = result;
    }

}
