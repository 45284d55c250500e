/*
 * Describes what a coupon can be booked for: a count plus a list of service items and a list of
 * houses, each a small nested bean. The outer class and both nested classes implement
 * Serializable, so the whole tree can be serialized together.
 */
package com.pelreren.client3.main.model;

import java.io.Serializable;
import java.util.List;

/**
 * 服务券详情：可预约的服务项与房屋
 */
public class ServiceCouponDetailBean implements Serializable {
    /**
     * A boxed Integer, so it is null until set rather than zero.
     */
    private Integer couponCount;
    /**
     * Both lists are stored and returned as the same reference, so edits to a returned list change
     * this bean.
     */
    private List<ServiceBean> serviceList;
    private List<HouseBean> houseList;

    public Integer getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(Integer couponCount) {
        this.couponCount = couponCount;
    }

    public List<ServiceBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    public List<HouseBean> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<HouseBean> houseList) {
        this.houseList = houseList;
    }

    public static class ServiceBean implements Serializable {
        private String serviceName;
        private Integer serviceCount;
        /**
         * A primitive boolean, so it starts false until setSelected(true) is called.
         */
        private boolean isSelected;

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public Integer getServiceCount() {
            return serviceCount;
        }

        public void setServiceCount(Integer serviceCount) {
            this.serviceCount = serviceCount;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

    }

    public static class HouseBean implements Serializable {
        /**
         * The code and the name are kept as separate values.
         */
        private String houseCode;
        private String houseName;

        public String getHouseCode() {
            return houseCode;
        }

        public void setHouseCode(String houseCode) {
            this.houseCode = houseCode;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

    }

}
