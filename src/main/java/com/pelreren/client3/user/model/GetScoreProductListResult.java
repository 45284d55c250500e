/*
 * Reply listing score products next to the BaseResultModel fields. Each entry carries a row
 * number, a product id and name, a score use count, full and thumbnail image urls, a work status
 * and a convert type. Every field, including the numeric ones, is held as a string, so callers
 * parse values themselves. Entries are plain holders with getters and setters.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class GetScoreProductListResult extends BaseResultModel {

    private List<ScoreProductList> result;

    public List<ScoreProductList> getResult() {
        return result;
    }

    public void setResult(List<ScoreProductList> result) {
        this.result = result;
    }

    /**
     * Non-static inner class; each entry is tied to an enclosing GetScoreProductListResult and has
     * no logic.
     */
    public class ScoreProductList {

        /**
         * Kept as text, so ordering by it as a string puts "10" before "9".
         */
        private String rowNum;
        private String productId;
        private String baseProductName;
        /**
         * Kept as text; parse it before doing arithmetic, and expect parsing to fail on null or
         * non-numeric values.
         */
        private String scoreUseCount;
        private String imgUrl;
        /**
         * Held apart from imgUrl; nothing here derives one from the other.
         */
        private String thumbUrl;
        private String workStatus;

        private String convertType;

        public String getRowNum() {
            return rowNum;
        }

        public void setRowNum(String rowNum) {
            this.rowNum = rowNum;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getBaseProductName() {
            return baseProductName;
        }

        public void setBaseProductName(String baseProductName) {
            this.baseProductName = baseProductName;
        }

        public String getScoreUseCount() {
            return scoreUseCount;
        }

        public void setScoreUseCount(String scoreUseCount) {
            this.scoreUseCount = scoreUseCount;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(String workStatus) {
            this.workStatus = workStatus;
        }

        public String getConvertType() {
            return convertType;
        }

        public void setConvertType(String convertType) {
            this.convertType = convertType;
        }
    }
}
