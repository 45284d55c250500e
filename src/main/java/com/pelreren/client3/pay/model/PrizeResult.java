/*
 * Holds the reply for a prize lookup: result holds a ResultBean of three strings, isPrize,
 * prizeUrl and imageUrl, all stored as received.
 */
package com.pelreren.client3.pay.model;

import com.pelreren.lib3.model.BaseResultModel;

public class PrizeResult extends BaseResultModel{
    /**
     * result : {"imageUrl":"","isPrize":"0","prizeUrl":""}
     */

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * imageUrl :
         * isPrize : 0
         * prizeUrl :
         */

        private String isPrize; // 0 不显示，string： 展示并改图片
        /**
         * Per the note on isPrize, the link and image only matter when isPrize is not 0; any other
         * value means show the entry with the given image.
         */
        private String prizeUrl;//链接地址
        private String imageUrl;//图片地址

        /**
         * Returns the raw flag; because it is a String, test it with equals against "0" rather
         * than with ==.
         */
        public String getIsPrize() {
            return isPrize;
        }

        public void setIsPrize(String isPrize) {
            this.isPrize = isPrize;
        }

        public String getPrizeUrl() {
            return prizeUrl;
        }

        public void setPrizeUrl(String prizeUrl) {
            this.prizeUrl = prizeUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
