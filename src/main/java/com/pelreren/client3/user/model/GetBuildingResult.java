/*
 * Parsed reply listing the buildings of a community, each with a code, a short name and a unit
 * number.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 小区楼栋（单元）列表
 */
public class GetBuildingResult extends BaseResultModel {

    private List<BuildingModel> result;

    public List<BuildingModel> getResult() {
        return result;
    }

    public static class BuildingModel {
        private String code;
        private String shortName;
        /**
         * Kept as a string, so the no-unit case comes in two forms that a caller has to test: null
         * and "0".
         */
        private String unit;

        public String getCode() {
            return code;
        }

        public String getShortName() {
            return shortName;
        }

        /**
         * Unit number within the building; null or "0" when the building has no units.
         */
        public String getUnit() {
            return unit;
        }
    }
}
