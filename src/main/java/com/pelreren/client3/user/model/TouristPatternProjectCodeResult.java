/*
 * Parsed reply of the tourist-mode request: it wraps a user id, a session id and a project code.
 * Unlike most replies here, every field has a setter, so the object can also be built or edited in
 * code.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 游客模式：服务端分配的游客会话和默认项目
 */
public class TouristPatternProjectCodeResult extends BaseResultModel {

    private TouristPatternProjectCodeInfo result;

    public TouristPatternProjectCodeInfo getResult() {
        return result;
    }

    /**
     * Replaces the whole nested object; passing null makes getResult return null.
     */
    public void setResult(TouristPatternProjectCodeInfo result) {
        this.result = result;
    }

    public static class TouristPatternProjectCodeInfo {
        /**
         * A primitive int, so a missing id reads as 0 rather than null.
         */
        private int userId;
        private String sessionId;
        private String projectCode;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }
    }
}
