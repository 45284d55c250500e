/*
 * Response model that adds one announcement, held in result, to the fields inherited from
 * BaseResultModel.
 */
package com.pelreren.client3.anno.model;

import com.pelreren.lib3.model.BaseResultModel;

public class AnnoDetailResult extends BaseResultModel {
    private AnnoModel result;

    public AnnoModel getResult() {
        return result;
    }

    public void setResult(AnnoModel result) {
        this.result = result;
    }
}
