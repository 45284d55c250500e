/*
 * Maps the list of positions where a door can be opened over the network. Each position carries
 * its id, its name and its own list of devices, and each device carries an id, a name and a
 * usedStatus string. Callers walk from a position into its devices, and any list may be null when
 * the response omits it.
 */
package com.pelreren.client3.door.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 可网络开门的位置，每个位置带其设备
 */
public class RemoteOpenListResult extends BaseResultModel {
    /**
     * Stays null rather than empty when the response has no result, so iterating over it needs a
     * null check first.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One position. Its devices are nested below it instead of being kept in a flat list.
     */
    public static class ResultBean {
        private String positionId;
        private String positionName;
        /**
         * May be null or empty for a position that has no devices.
         */
        private List<DeviceListBean> deviceList;

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public List<DeviceListBean> getDeviceList() {
            return deviceList;
        }

        public void setDeviceList(List<DeviceListBean> deviceList) {
            this.deviceList = deviceList;
        }

        /**
         * One device at the enclosing position.
         */
        public static class DeviceListBean {
            private String deviceId;
            private String deviceName;
            /**
             * Kept as the raw string from the response. Its values are not interpreted anywhere in
             * this class.
             */
            private String usedStatus;

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public String getUsedStatus() {
                return usedStatus;
            }

            public void setUsedStatus(String usedStatus) {
                this.usedStatus = usedStatus;
            }
        }
    }
}
