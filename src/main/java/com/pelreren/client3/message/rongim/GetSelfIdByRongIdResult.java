/*
 * Result model that extends BaseResultModel with one nested object holding a single selfImId
 * string, reached through getResult().getSelfImId().
 */
package com.pelreren.client3.message.rongim;

import com.pelreren.lib3.model.BaseResultModel;

public class GetSelfIdByRongIdResult extends BaseResultModel{

    /**
     * Starts as null, so getResult can return null and callers should check it before reading
     * selfImId.
     */
    private GetUserInfoByRongUserId result;


    public GetUserInfoByRongUserId getResult() {
        return result;
    }

    public void setResult(GetUserInfoByRongUserId result) {
        this.result = result;
    }
    public static class GetUserInfoByRongUserId {
        private String selfImId;

        public String getSelfImId() {
            return selfImId;
        }

        public void setSelfImId(String selfImId) {
            this.selfImId = selfImId;
        }
    }
}
