/*
 * Describes one purifier's detail: current water quality, tap water quality and firmware version
 * as strings, plus a list of filter elements. Every value is stored exactly as given, and nothing
 * is parsed or validated.
 */
package com.pelreren.iehp.smart.shlib.service.waterPurifier.model;

import java.io.Serializable;
import java.util.List;

/**
 * 净水器 设备详情
 */

public class WaterPurifierDetailInfoModel implements Serializable {

    private String currQuality;
    private String tapWaterQuality;
    /**
     * Null when never set; the getter returns the stored list itself, so changes a caller makes to
     * it show through here.
     */
    private List<FilterElementVosBean> filterElementVos;
    private String firmwareVersion;

    public String getCurrQuality() {
        return currQuality;
    }

    public void setCurrQuality(String currQuality) {
        this.currQuality = currQuality;
    }

    public String getTapWaterQuality() {
        return tapWaterQuality;
    }

    public void setTapWaterQuality(String tapWaterQuality) {
        this.tapWaterQuality = tapWaterQuality;
    }

    public List<FilterElementVosBean> getFilterElementVos() {
        return filterElementVos;
    }

    public void setFilterElementVos(List<FilterElementVosBean> filterElementVos) {
        this.filterElementVos = filterElementVos;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    /**
     * Each filter element keeps lifePercent as a String but remainingDays as an int, so the reader
     * must parse the percentage while the day count is already numeric.
     */
    public static class FilterElementVosBean implements Serializable {

        private String code;
        private String lifePercent;
        private String name;
        private String productId;
        /**
         * Defaults to 0 when unset, which reads the same as zero days remaining.
         */
        private int remainingDays;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getLifePercent() {
            return lifePercent;
        }

        public void setLifePercent(String lifePercent) {
            this.lifePercent = lifePercent;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getRemainingDays() {
            return remainingDays;
        }

        public void setRemainingDays(int remainingDays) {
            this.remainingDays = remainingDays;
        }
    }
}
