/*
 * Holds a floor status result made of two Device lists, missingList and sensorList, and a tip
 * string, nested in a Serializable DataBean.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class FloorStatusBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both lists are null until set and are stored by reference; serializing the DataBean also
         * needs each Device in them to be serializable.
         */
        private List<Device> missingList;
        private List<Device> sensorList;
        private String tip;

        public List<Device> getMissingList() {
            return missingList;
        }

        public void setMissingList(List<Device> missingList) {
            this.missingList = missingList;
        }

        public List<Device> getSensorList() {
            return sensorList;
        }

        public void setSensorList(List<Device> sensorList) {
            this.sensorList = sensorList;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }
}
