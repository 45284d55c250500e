/*
 * Response carrying a session id string and a numeric user id in data, both read-only.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class AuthBean extends BaseBean {
    private AuthBean.DataBean data;

    public AuthBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String sessionId;
        /**
         * A long, the same type as userId in AppUserInfoBean.DataBean.
         */
        private long userId;

        public String getSessionId() {
            return sessionId;
        }

        public long getUserId() {
            return userId;
        }
    }
}
