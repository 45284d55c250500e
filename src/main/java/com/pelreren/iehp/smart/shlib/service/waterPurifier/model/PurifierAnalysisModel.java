/*
 * Holds one period's water summary: total pure-water output and total tap-water use as doubles,
 * plus a per-date breakdown in waterVos. The totals are separate fields and are not computed from
 * the list, so nothing here keeps them equal to the sum of the entries. Unset totals read as 0.0,
 * and an unset list reads as null.
 */
package com.pelreren.iehp.smart.shlib.service.waterPurifier.model;

import java.io.Serializable;
import java.util.List;

/**
 * json实体类
 */

public class PurifierAnalysisModel implements Serializable {

    private double pureWaterTotalProduction;
    private double tapWaterTotalConsumption;
    /**
     * The getter hands back this same list, so a caller that modifies it changes this model's
     * data.
     */
    private List<WaterVosBean> waterVos;

    public double getPureWaterTotalProduction() {
        return pureWaterTotalProduction;
    }

    public void setPureWaterTotalProduction(double pureWaterTotalProduction) {
        this.pureWaterTotalProduction = pureWaterTotalProduction;
    }

    public double getTapWaterTotalConsumption() {
        return tapWaterTotalConsumption;
    }

    public void setTapWaterTotalConsumption(double tapWaterTotalConsumption) {
        this.tapWaterTotalConsumption = tapWaterTotalConsumption;
    }

    public List<WaterVosBean> getWaterVos() {
        return waterVos;
    }

    public void setWaterVos(List<WaterVosBean> waterVos) {
        this.waterVos = waterVos;
    }

    /**
     * Each entry pairs a currDate string with that date's pure-water output and tap-water use; the
     * date stays as text, and no parsing or ordering is applied here.
     */
    public static class WaterVosBean implements Serializable {

        private String currDate;
        private double pureWaterProduction;
        private double tapWaterConsumption;

        public String getCurrDate() {
            return currDate;
        }

        public void setCurrDate(String currDate) {
            this.currDate = currDate;
        }

        public double getPureWaterProduction() {
            return pureWaterProduction;
        }

        public void setPureWaterProduction(double pureWaterProduction) {
            this.pureWaterProduction = pureWaterProduction;
        }

        public double getTapWaterConsumption() {
            return tapWaterConsumption;
        }

        public void setTapWaterConsumption(double tapWaterConsumption) {
            this.tapWaterConsumption = tapWaterConsumption;
        }
    }
}
