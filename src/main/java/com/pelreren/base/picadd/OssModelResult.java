/*
 * Holds the server's reply to the credential request made in initOss: the base result fields plus
 * an OssInfo carrying temporary credentials.
 */
package com.pelreren.base.picadd;

import com.pelreren.lib3.model.BaseResultModel;

public class OssModelResult extends BaseResultModel {

    public OssInfo getResult() {
        return result;
    }

    public void setResult(OssInfo result) {
        this.result = result;
    }

    private OssInfo result;


    /**
     * Credentials as the reply names them. initAliUpload reads AccessKeyId, AccessKeySecret and
     * SecurityToken and treats a null token as a failed request; StatusCode and Expiration travel
     * along but are not read there.
     */
    public class OssInfo {


        private String StatusCode;
        private String AccessKeyId;
        private String AccessKeySecret;
        private String SecurityToken;
        private String Expiration;

        public String getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(String statusCode) {
            StatusCode = statusCode;
        }

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            AccessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            AccessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setSecurityToken(String securityToken) {
            SecurityToken = securityToken;
        }

        public String getExpiration() {
            return Expiration;
        }

        public void setExpiration(String expiration) {
            Expiration = expiration;
        }
    }
}
