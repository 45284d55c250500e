/*
 * Holds a result whose data is one user record: an id, user name, head image URL, session id and
 * nick name, each kept as a String and read or replaced through plain accessors. The nested record
 * is static, so it is created and used without any outer result instance.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class EnjoyUserInfoResult extends BaseBean {

    private EnjoyUserInfo data;

    public EnjoyUserInfo getData() {
        return data;
    }

    public void setData(EnjoyUserInfo data) {
        this.data = data;
    }

    public static class EnjoyUserInfo {

        private String userId;
        private String userName;
        private String headImgUrl;
        private String sessionId;
        private String nickName;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Return type is Object although the field is a String, so a caller wanting String methods
         * must cast; getNickName below does the same.
         */
        public Object getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public Object getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
