/*
 * Response wrapper whose data carries three strings named region, secret and token, read through
 * getters only; each stays null until the instance is filled by deserialization or reflection.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class DeviceTokenBean extends BaseBean {
    private DeviceTokenBean.DataBean data;

    public DeviceTokenBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String region;
        private String secret;
        private String token;

        public String getRegion() {
            return region;
        }

        public String getSecret() {
            return secret;
        }

        public String getToken() {
            return token;
        }
    }
}
