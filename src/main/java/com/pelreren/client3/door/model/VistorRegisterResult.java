/*
 * Maps the visitor registration response. result carries the pass id, the code text, the password,
 * the remaining use count and an image URL. Every value is a string and stays null when the
 * response omits it.
 */
package com.pelreren.client3.door.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 访客登记结果：通行码、密码、可用次数与小程序码图片
 */
public class VistorRegisterResult extends BaseResultModel {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String passId;
        private String codeX;
        private String password;
        /**
         * The count is kept as a string, so callers must parse it before doing any arithmetic and
         * handle text that is not a number.
         */
        private String times;
        /**
         * Only the image URL is stored, and loading it is left to the caller.
         */
        private String imgUrl;

        public String getPassId() {
            return passId;
        }

        public void setPassId(String passId) {
            this.passId = passId;
        }

        public String getCodeX() {
            return codeX;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
