/*
 * Models a response that carries a list of warranty types. The outer class adds a result list to
 * BaseResultModel. Each nested HomeWarrantyType holds an id, a code, a name, an over-date flag and
 * an expiry date kept as a string.
 */
package com.pelreren.client3.homewarranty.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class HomeWarrantyTypeResult extends BaseResultModel {

    private List<HomeWarrantyType> result;

    public List<HomeWarrantyType> getResult() {
        return result;
    }

    public void setResult(List<HomeWarrantyType> result) {
        this.result = result;
    }

    public static class HomeWarrantyType{
        private String warrantyTypeId;
        private String warrantyTypeCode;
        private String warrantyTypeName;
        /**
         * The accessor pair is isOverDate and setOverDate, so under JavaBean naming this field is
         * exposed as the property overDate, not isOverDate.
         */
        private boolean isOverDate;
        /**
         * Kept as raw text; nothing here parses it or checks it against isOverDate.
         */
        private String expireDate;

        public String getWarrantyTypeId() {
            return warrantyTypeId;
        }

        public void setWarrantyTypeId(String warrantyTypeId) {
            this.warrantyTypeId = warrantyTypeId;
        }

        public String getWarrantyTypeCode() {
            return warrantyTypeCode;
        }

        public void setWarrantyTypeCode(String warrantyTypeCode) {
            this.warrantyTypeCode = warrantyTypeCode;
        }

        public String getWarrantyTypeName() {
            return warrantyTypeName;
        }

        public void setWarrantyTypeName(String warrantyTypeName) {
            this.warrantyTypeName = warrantyTypeName;
        }

        public boolean isOverDate() {
            return isOverDate;
        }

        public void setOverDate(boolean overDate) {
            isOverDate = overDate;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }
    }
}
