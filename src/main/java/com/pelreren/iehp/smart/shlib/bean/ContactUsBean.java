/*
 * Response with contact details in data: the wechat QR code URL and name, a phone number and a
 * website URL, all read-only strings.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class ContactUsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String wechatQrcodeUrl;
        private String wechatName;
        private String phone;
        private String websiteUrl;

        public String getWechatQrcodeUrl() {
            return wechatQrcodeUrl;
        }

        public String getWechatName() {
            return wechatName;
        }

        public String getPhone() {
            return phone;
        }

        public String getWebsiteUrl() {
            return websiteUrl;
        }
    }
}
