/*
 * Reply to a house-deletion request: the BaseResultModel fields plus a result of an empty inner
 * type, so nothing beyond the base fields is carried.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

public class DeleteUserHouseResult extends BaseResultModel {

    private DelUserHouseResult result;

    public DelUserHouseResult getResult() {
        return result;
    }

    public void setResult(DelUserHouseResult result) {
        this.result = result;
    }

    public class DelUserHouseResult{

    }
}
