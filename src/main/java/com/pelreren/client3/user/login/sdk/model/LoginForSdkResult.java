/*
 * Holds the reply to an SDK login request: the inherited BaseResultModel fields plus one
 * LoginForInfo object under result. That object carries an access code and name, an image address,
 * an approval flag kept as a string, and a list of authority strings, all set and read through
 * plain getters and setters.
 */
package com.pelreren.client3.user.login.sdk.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class LoginForSdkResult extends BaseResultModel {
    private LoginForInfo result;

    public LoginForInfo getResult() {
        return result;
    }

    public void setResult(LoginForInfo result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing LoginForSdkResult; it has
     * no logic beyond field access.
     */
    public class LoginForInfo{
        private String accessCode;
        private String accessName;
        private String imgUr;
        private String isApprove;
        /**
         * Kept as given; getAuthority returns this same list reference, so changes made through it
         * show up here.
         */
        private List<String> authority;

        public List<String> getAuthority() {
            return authority;
        }

        public void setAuthority(List<String> authority) {
            this.authority = authority;
        }

        public String getAccessCode() {
            return accessCode;
        }

        public void setAccessCode(String accessCode) {
            this.accessCode = accessCode;
        }

        public String getImgUr() {
            return imgUr;
        }

        public void setImgUr(String imgUr) {
            this.imgUr = imgUr;
        }

        public String getAccessName() {
            return accessName;
        }

        public void setAccessName(String accessName) {
            this.accessName = accessName;
        }

        public String getIsApprove() {
            return isApprove;
        }

        public void setIsApprove(String isApprove) {
            this.isApprove = isApprove;
        }
    }

}
