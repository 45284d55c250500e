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
        private String relationTypeName;
        private String houseName;
        private String mobile;
        private boolean checked;
        // sent back unchanged by submitAppAuth
        private String projectCode;
        private String houseCode;
        private String relationType;

        public String getCustomerName() {
            return customerName;
        }

        public String getRelationTypeName() {
            return relationTypeName;
        }

        public String getHouseName() {
            return houseName;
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
