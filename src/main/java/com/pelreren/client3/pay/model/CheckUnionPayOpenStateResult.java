/*
 * Holds the reply of the UnionPay open-state check: on top of what BaseResultModel holds, result
 * points to a nested model with one unionStatus string.
 */
package com.pelreren.client3.pay.model;

import com.pelreren.lib3.model.BaseResultModel;

public class CheckUnionPayOpenStateResult extends BaseResultModel{
    private CheckUnionPayOpenStateModel result;

    public CheckUnionPayOpenStateModel getResult() {
        return result;
    }

    public void setResult(CheckUnionPayOpenStateModel result) {
        this.result = result;
    }

    public static class CheckUnionPayOpenStateModel{
        /**
         * Stored as received with no validation, so callers decide how its values are read.
         */
        private String unionStatus;

        public String getUnionStatus() {
            return unionStatus;
        }

        public void setUnionStatus(String unionStatus) {
            this.unionStatus = unionStatus;
        }
    }
}
