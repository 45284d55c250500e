/*
 * Response wrapper whose nested DataBean carries one accessToken string, exposed read-only.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class AppInfoBean extends BaseBean {
    private AppInfoBean.DataBean data;

    public AppInfoBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }
    }
}
