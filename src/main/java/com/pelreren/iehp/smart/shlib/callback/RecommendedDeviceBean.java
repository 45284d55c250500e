/*
 * Response model extending BaseBean whose data field holds one RecommendedDevice made of four int
 * fields plus a floor list and a device list. Nothing is computed here; each getter returns the
 * field as last set, so the int fields stay 0 and both lists stay null until their setters run.
 */
package com.pelreren.iehp.smart.shlib.callback;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.FloorBean;

import java.util.List;

public class RecommendedDeviceBean extends BaseBean {

    /**
     * Null until setData is called; getData then returns that same RecommendedDevice instance, so
     * changes made through it show in this bean.
     */
    private RecommendedDevice data;

    public RecommendedDevice getData() {
        return data;
    }

    public void setData(RecommendedDevice data) {
        this.data = data;
    }

    /**
     * Static nested, so it holds no reference to an outer RecommendedDeviceBean and can be created
     * on its own.
     */
    public static class RecommendedDevice{
        private int familyDeviceCount;
        private int familyId;
        private int identify;
        private int userId;
        private List<FloorBean> floors;
        private List<Device> recommendedDeviceList;

        public int getFamilyDeviceCount() {
            return familyDeviceCount;
        }

        public void setFamilyDeviceCount(int familyDeviceCount) {
            this.familyDeviceCount = familyDeviceCount;
        }

        public int getFamilyId() {
            return familyId;
        }

        public void setFamilyId(int familyId) {
            this.familyId = familyId;
        }

        public int getIdentify() {
            return identify;
        }

        public void setIdentify(int identify) {
            this.identify = identify;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public List<FloorBean> getFloors() {
            return floors;
        }

        public void setFloors(List<FloorBean> floors) {
            this.floors = floors;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing devices through it
         * alters this object.
         */
        public List<Device> getRecommendedDeviceList() {
            return recommendedDeviceList;
        }

        public void setRecommendedDeviceList(List<Device> recommendedDeviceList) {
            this.recommendedDeviceList = recommendedDeviceList;
        }
    }





}
