/*
 * Reply carrying a list of PasonaUserResult entries next to the BaseResultModel fields; the list
 * is stored and returned as given.
 */
package com.pelreren.client3.user.model;

import com.pelreren.client3.newcommunity.model.PasonaUserResult;
import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class FansAndFollowResult extends BaseResultModel {

    private List<PasonaUserResult> result;

    public FansAndFollowResult() {
    }

    public List<PasonaUserResult> getResult() {
        return result;
    }

    public void setResult(List<PasonaUserResult> result) {
        this.result = result;
    }
}
