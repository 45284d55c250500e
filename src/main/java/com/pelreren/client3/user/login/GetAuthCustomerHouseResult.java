/*
 * Response model listing the houses registered to a mobile number in the property system. Each
 * entry carries the customer's name and mobile, the project, building and house codes with their
 * names, and the relation to the house as a code plus a display name. Entries implement
 * Serializable, so a whole entry can be put into an Intent extra or Bundle. The checked flag is a
 * client-side selection state that starts false and changes only through setChecked.
 */
package com.pelreren.client3.user.login;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 手机号在物业系统登记的房产
 */
public class GetAuthCustomerHouseResult extends BaseResultModel {

    private List<AuthCustomerHouse> result;

    public List<AuthCustomerHouse> getResult() {
        return result;
    }

    public static class AuthCustomerHouse implements Serializable {
        private String customerName;
        private String mobile;
        private String projectCode;
        private String projectName;
        private String buildingCode;
        private String buildingName;
        private String houseCode;
        private String houseName;
        private String relationType;
        private String relationTypeName;
        /**
         * This local selection flag is false until setChecked is called.
         */
        private boolean checked;

        public String getCustomerName() {
            return customerName;
        }

        public String getRelationTypeName() {
            return relationTypeName;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getHouseCode() {
            return houseCode;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getRelationType() {
            return relationType;
        }

        public String getMobile() {
            return mobile;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
