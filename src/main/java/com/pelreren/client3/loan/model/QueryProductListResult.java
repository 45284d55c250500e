/*
 * Response model for the loan product list; each ProductInfo gives a product's id, title, apply
 * type, page URL, loan range, term, rate and two class fields.
 */
package com.pelreren.client3.loan.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.ArrayList;

/**
 * 金主贷产品列表
 */
public class QueryProductListResult extends BaseResultModel {

    private ArrayList<ProductInfo> result;

    public ArrayList<ProductInfo> getResult() {
        return result;
    }

    /**
     * loanLow and loanTop bound the loan amount as strings; nothing here checks that they parse as
     * numbers or that low is not above top.
     */
    public static class ProductInfo {
        private String productId;
        private String title;
        private String applyType;
        /**
         * productUrl is returned as given, with no check or prefix added here.
         */
        private String productUrl;
        private String loanLow;
        private String loanTop;
        private String timeLimit;
        private String rate;
        /**
         * salaryClass and selfClass are plain strings with no set of allowed values enforced here.
         */
        private String salaryClass;
        private String selfClass;

        public String getProductId() {
            return productId;
        }

        public String getTitle() {
            return title;
        }

        public String getApplyType() {
            return applyType;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public String getLoanLow() {
            return loanLow;
        }

        public String getLoanTop() {
            return loanTop;
        }

        public String getTimeLimit() {
            return timeLimit;
        }

        public String getRate() {
            return rate;
        }

        public String getSalaryClass() {
            return salaryClass;
        }

        public String getSelfClass() {
            return selfClass;
        }
    }
}
