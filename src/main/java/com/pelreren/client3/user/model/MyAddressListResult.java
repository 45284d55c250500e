/*
 * Parsed reply listing the user's delivery addresses; each entry holds the consignee, the mobile
 * number, the province, city, county and building, the street address and a default flag.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表
 */
public class MyAddressListResult extends BaseResultModel {

    private List<MyAddressInfo> result;

    public List<MyAddressInfo> getResult() {
        return result;
    }

    /**
     * Implements Serializable, which lets a single address go into an Intent or a Bundle as an
     * extra; the outer reply class does not implement it.
     */
    public static class MyAddressInfo implements Serializable {
        private String addressId;
        private String consigneeName;
        private String mobile;
        /**
         * The address is stored as separate parts, and no method here joins them into one line.
         */
        private String province;
        private String city;
        private String county;
        private String buildingName;
        private String address;
        //"01" 默认地址
        private String isDefault;

        public String getAddressId() {
            return addressId;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getAddress() {
            return address;
        }

        public String getIsDefault() {
            return isDefault;
        }
    }
}
