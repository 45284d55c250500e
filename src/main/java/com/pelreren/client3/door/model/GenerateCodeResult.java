/*
 * Maps the owner door-code response. result carries the code text and the URL of its QR image, and
 * both are plain strings that stay null when the response omits them.
 */
package com.pelreren.client3.door.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 业主开门二维码
 */
public class GenerateCodeResult extends BaseResultModel {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String codeX;
        /**
         * Only the URL is stored here, and loading the image is left to the caller.
         */
        private String imgUrl;

        public String getCodeX() {
            return codeX;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
