/*
 * Response whose data is one DataBean holding a basMeteId string and two ints, battery and mode.
 */
package com.pelreren.iehp.smart.shlib.bean.smartlock;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

public class SmartLockInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * basMeteId : 5f9cdb18-0edf-4b0d-8ae4-c9d0610aeece
         * battery : 109
         * mode : 0
         */

        private String basMeteId;
        /**
         * An int, so an unset value reads 0; the setter stores any int without a range check.
         */
        private int battery;
        /**
         * An unset mode also reads 0, so an unset mode and mode 0 cannot be told apart.
         */
        private int mode;

        public String getBasMeteId() {
            return basMeteId;
        }

        public void setBasMeteId(String basMeteId) {
            this.basMeteId = basMeteId;
        }

        public int getBattery() {
            return battery;
        }

        public void setBattery(int battery) {
            this.battery = battery;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }
}
