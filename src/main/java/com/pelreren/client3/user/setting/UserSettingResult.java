/*
 * Response model for user settings: the base result fields plus a nested UserSetting that holds
 * the publish and reply limits as strings.
 */
package com.pelreren.client3.user.setting;

import com.pelreren.lib3.model.BaseResultModel;

public class UserSettingResult extends BaseResultModel{

    private UserSetting result;

    public UserSetting getResult() {
        return result;
    }

    public void setResult(UserSetting result) {
        this.result = result;
    }
    
    /**
     * Plain holder filled through its setters; both limits stay null until set.
     */
    public static class UserSetting {

        private String publishLimit;
        private String replyLimit;

        public String getPublishLimit() {
            return publishLimit;
        }

        public void setPublishLimit(String publishLimit) {
            this.publishLimit = publishLimit;
        }

        public String getReplyLimit() {
            return replyLimit;
        }

        public void setReplyLimit(String replyLimit) {
            this.replyLimit = replyLimit;
        }
    }
}
