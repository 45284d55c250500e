/*
 * Response model for a house's cloud intercom data. result wraps three parts: the intercom
 * devices, the members, and a holder for the numbers that can be called. Each level has setters as
 * well as getters, so these objects can be built or changed in code as well as filled from a
 * response.
 */
package com.pelreren.client3.intercom.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 房屋的云对讲设备、成员（呼叫顺序）与呼叫号码
 */
public class FindHouseUserInfosResult extends BaseResultModel {
    private FindHouseUserInfos result;

    public FindHouseUserInfos getResult() {
        return result;
    }

    public void setResult(FindHouseUserInfos result) {
        this.result = result;
    }

    /**
     * Any of the three parts can be null, and each getter returns its field exactly as stored.
     */
    public static class FindHouseUserInfos {
        private List<DeviceInfoVos> deviceInfoVos;
        /**
         * The list keeps the order it was given in; nothing in this class sorts it, so the call
         * order is simply the order the list holds.
         */
        private List<UserInfoVos> userInfoVos;
        /**
         * The call numbers sit one level further down, inside GhomeCloudInterCallNumInfo, so a
         * caller has to check both this field and its list for null.
         */
        private GhomeCloudInterCallNumInfo ghomeCloudInterCallNumInfo;

        public List<DeviceInfoVos> getDeviceInfoVos() {
            return deviceInfoVos;
        }

        public void setDeviceInfoVos(List<DeviceInfoVos> deviceInfoVos) {
            this.deviceInfoVos = deviceInfoVos;
        }

        public List<UserInfoVos> getUserInfoVos() {
            return userInfoVos;
        }

        public void setUserInfoVos(List<UserInfoVos> userInfoVos) {
            this.userInfoVos = userInfoVos;
        }

        public GhomeCloudInterCallNumInfo getGhomeCloudInterCallNumInfo() {
            return ghomeCloudInterCallNumInfo;
        }

        public void setGhomeCloudInterCallNumInfo(GhomeCloudInterCallNumInfo ghomeCloudInterCallNumInfo) {
            this.ghomeCloudInterCallNumInfo = ghomeCloudInterCallNumInfo;
        }

        /**
         * One intercom device: its id, display name, device code and status, all kept as text and
         * not interpreted here.
         */
        public static class DeviceInfoVos {
            private String intercomDeviceId;
            private String intercomDeviceName;
            private String intercomDeviceCode;
            private String deviceStatus;

            public String getIntercomDeviceId() {
                return intercomDeviceId;
            }

            public void setIntercomDeviceId(String intercomDeviceId) {
                this.intercomDeviceId = intercomDeviceId;
            }

            public String getIntercomDeviceName() {
                return intercomDeviceName;
            }

            public void setIntercomDeviceName(String intercomDeviceName) {
                this.intercomDeviceName = intercomDeviceName;
            }

            public String getIntercomDeviceCode() {
                return intercomDeviceCode;
            }

            public void setIntercomDeviceCode(String intercomDeviceCode) {
                this.intercomDeviceCode = intercomDeviceCode;
            }

            public String getDeviceStatus() {
                return deviceStatus;
            }

            public void setDeviceStatus(String deviceStatus) {
                this.deviceStatus = deviceStatus;
            }
        }

        /**
         * One member of the house: name, mobile, relationship type and status, all stored as
         * strings with no check on their format.
         */
        public static class UserInfoVos {
            private String userName;
            private String mobile;
            private String relationType;
            private String status;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getRelationType() {
                return relationType;
            }

            public void setRelationType(String relationType) {
                this.relationType = relationType;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * A number that can be dialled, paired with the name shown for it.
         */
        public static class CallNumbers {
            private String callNumber;
            private String name;

            public String getCallNumber() {
                return callNumber;
            }

            public void setCallNumber(String callNumber) {
                this.callNumber = callNumber;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Wrapper whose only content is the list of CallNumbers.
         */
        public static class GhomeCloudInterCallNumInfo {
            private List<CallNumbers> callNumbers;

            public List<CallNumbers> getCallNumbers() {
                return callNumbers;
            }

            public void setCallNumbers(List<CallNumbers> callNumbers) {
                this.callNumbers = callNumbers;
            }
        }
    }
}
