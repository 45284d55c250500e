/*
 * Holds the province, city and district lists as three flat lists. An entry is tied to its parent
 * in the list above through its parent-id field. The lists have no nesting, so a reader finds a
 * level's children by filtering the next list on that field.
 */
package com.pelreren.iehp.smart.shkit.view.picker;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区三级数据：各级列表的项用p（上级id）关联到上一级
 */
public class AddressBean implements Serializable {

    /**
     * Top level. The picker takes every entry here without filtering on the parent field.
     */
    private List<AddressItemBean> province;
    /**
     * Each city's parent field must match the id of a province for the picker to show it.
     */
    private List<AddressItemBean> city;
    private List<AddressItemBean> district;

    public List<AddressItemBean> getProvince() {
        return province;
    }

    public void setProvince(List<AddressItemBean> province) {
        this.province = province;
    }

    public List<AddressItemBean> getCity() {
        return city;
    }

    public void setCity(List<AddressItemBean> city) {
        this.city = city;
    }

    public List<AddressItemBean> getDistrict() {
        return district;
    }

    public void setDistrict(List<AddressItemBean> district) {
        this.district = district;
    }

    /**
     * One entry at any level. It has an id, a display name and the id of its parent entry.
     */
    public static class AddressItemBean implements Serializable {
        /**
         * id
         */
        private String i;
        /**
         * 名称
         */
        private String n;
        /**
         * 上级id
         */
        private String p;

        public String getI() {
            return i;
        }

        public void setI(String i) {
            this.i = i;
        }

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }
    }
}
