/*
 * Holds the reply for the UnionPay payment config lookup: result holds one isDirect string, stored
 * as received with no parsing, so callers decide how its values are read and must allow a null
 * result.
 */
package com.pelreren.client3.pay.model;

import com.pelreren.lib3.model.BaseResultModel;

public class UnionPayConfigResult extends BaseResultModel {
    private UnionPayConfigModel result;

    public UnionPayConfigModel getResult() {
        return result;
    }

    public void setResult(UnionPayConfigModel result) {
        this.result = result;
    }

    public static class UnionPayConfigModel{
        private String isDirect;
        public String getIsDirect() {
            return isDirect;
        }
        public void setIsDirect(String isDirect) {
            this.isDirect = isDirect;
        }
    }

}
