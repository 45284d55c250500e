/*
 * Response model whose result field holds a TopicInfo, on top of the fields inherited from
 * BaseResultModel.
 */
package com.pelreren.client3.message;

import com.pelreren.client3.newcommunity.model.TopicInfo;
import com.pelreren.lib3.model.BaseResultModel;

public class TopicDetailResult extends BaseResultModel {
    private TopicInfo result;

    public TopicInfo getResult() {
        return result;
    }

    public void setResult(TopicInfo result) {
        this.result = result;
    }
}
