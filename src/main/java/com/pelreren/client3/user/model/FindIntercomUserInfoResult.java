/*
 * Reply for intercom user details: the BaseResultModel fields plus one FindIntercomUserInfo. That
 * object holds a list of DeviceInfos, a SIP password, a target SIP code and a url. It only stores
 * these values, and getDeviceInfos returns the stored list reference.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class FindIntercomUserInfoResult extends BaseResultModel {

    private FindIntercomUserInfo result;

    public FindIntercomUserInfo getResult() {
        return result;
    }

    public void setResult(FindIntercomUserInfo result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing FindIntercomUserInfoResult.
     */
    public class FindIntercomUserInfo {
        private List<DeviceInfos> deviceInfos;
        private String sipPwd;
        private String toSipCode;
        private String url;

        public List<DeviceInfos> getDeviceInfos() {
            return deviceInfos;
        }

        public void setDeviceInfos(List<DeviceInfos> deviceInfos) {
            this.deviceInfos = deviceInfos;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getToSipCode() {
            return toSipCode;
        }

        public void setToSipCode(String toSipCode) {
            this.toSipCode = toSipCode;
        }

        public String getSipPwd() {
            return sipPwd;
        }

        public void setSipPwd(String sipPwd) {
            this.sipPwd = sipPwd;
        }
    }
}
