/*
 * Models a response whose data payload groups several lists for one index screen: banners, play
 * entries, device strategies, and classroom and activity entries. BaseBean supplies the response
 * fields shared with the other beans. DatBean only stores the lists, so any list the payload
 * leaves out stays null rather than empty.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.util.List;

public class PlayIndexBean extends BaseBean {
    private DatBean data;

    public DatBean getData() {
        return data;
    }

    public void setData(DatBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created on its own without an enclosing PlayIndexBean instance.
     */
    public static class DatBean {
        private List<CommonBanner> banners;
        private List<PlayInfo> playInfos;
        private List<DeviceStrategy> deviceStrategys;
        /**
         * classroomInfos and activityInfos hold the same PlayInfo type as playInfos but are kept
         * as separate lists.
         */
        private List<PlayInfo> classroomInfos;
        private List<PlayInfo> activityInfos;

        public List<CommonBanner> getBanners() {
            return banners;
        }

        public void setBanners(List<CommonBanner> banners) {
            this.banners = banners;
        }

        public List<PlayInfo> getPlayInfos() {
            return playInfos;
        }

        public void setPlayInfos(List<PlayInfo> playInfos) {
            this.playInfos = playInfos;
        }

        public List<DeviceStrategy> getDeviceStrategys() {
            return deviceStrategys;
        }

        public void setDeviceStrategys(List<DeviceStrategy> deviceStrategys) {
            this.deviceStrategys = deviceStrategys;
        }

        public List<PlayInfo> getClassroomInfos() {
            return classroomInfos;
        }

        public void setClassroomInfos(List<PlayInfo> classroomInfos) {
            this.classroomInfos = classroomInfos;
        }

        public List<PlayInfo> getActivityInfos() {
            return activityInfos;
        }

        public void setActivityInfos(List<PlayInfo> activityInfos) {
            this.activityInfos = activityInfos;
        }

    }
}
