/*
 * Parsed reply listing floors; each entry names the building and the unit it belongs to, along
 * with its floor value.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 楼栋的楼层列表
 */
public class GetFloorsResult extends BaseResultModel {

    private List<GetFloors> result;

    public List<GetFloors> getResult() {
        return result;
    }

    public static class GetFloors {
        private String buildingCode;
        /**
         * Kept as text, so sorting these strings compares characters; for example, "10" sorts
         * before "9".
         */
        private String floor;
        private String unit;

        public String getBuildingCode() {
            return buildingCode;
        }

        public String getFloor() {
            return floor;
        }

        public String getUnit() {
            return unit;
        }
    }
}
