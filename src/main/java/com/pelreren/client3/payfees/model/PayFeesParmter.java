/*
 * Builds a nested structure: a list of PayFeesInfo entries, each with a type, its account periods
 * and optional park entries, where each CarFeesInfo pairs a park code with its own account
 * periods. It has no base class and only getters and setters, so callers fill it through the
 * setters. Lists are stored by reference, so later changes to a list passed in show through.
 */
package com.pelreren.client3.payfees.model;

import java.util.List;

public class PayFeesParmter {

    private List<PayFeesInfo> typeList;

    public List<PayFeesInfo> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<PayFeesInfo> typeList) {
        this.typeList = typeList;
    }

    /**
     * Declared before PayFeesInfo, but serves only as the element type of its parkList.
     */
    public static class CarFeesInfo {
        private String parkCode;
        private List<String> accPeriods;

        public String getParkCode() {
            return parkCode;
        }

        public void setParkCode(String parkCode) {
            this.parkCode = parkCode;
        }

        public List<String> getAccPeriods() {
            return accPeriods;
        }

        public void setAccPeriods(List<String> accPeriods) {
            this.accPeriods = accPeriods;
        }
    }

    public static class PayFeesInfo {
        private String type;
        private List<String> accPeriods;
        /**
         * Null unless set. An entry may carry accPeriods, parkList or both, since nothing here
         * enforces either.
         */
        private List<CarFeesInfo> parkList;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<String> getAccPeriods() {
            return accPeriods;
        }

        public void setAccPeriods(List<String> accPeriods) {
            this.accPeriods = accPeriods;
        }

        public List<CarFeesInfo> getParkList() {
            return parkList;
        }

        public void setParkList(List<CarFeesInfo> parkList) {
            this.parkList = parkList;
        }
    }

}
