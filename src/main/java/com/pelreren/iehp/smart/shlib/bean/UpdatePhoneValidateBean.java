/*
 * Wraps a single token string under data; reading it takes getData and then getToken, and getData
 * returns null if no data object was set.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class UpdatePhoneValidateBean extends BaseBean {
    private UpdatePhoneValidateBean.DataBean data;

    public UpdatePhoneValidateBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
