/*
 * Holds a family's device overview: counts of devices and floors, the family and user ids, a
 * session and sign pair, a list of floors and one gateway description. A gateway description can
 * hold a list of further gateway descriptions of the same type, so the gateway part forms a tree
 * of any depth. The nested types are static and Serializable, so a whole DataBean can be written
 * with Java serialization as long as every object reachable from it, including each floor in the
 * list, is serializable too.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class FamilyDeviceListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field has a plain get and set pair; setters store the given objects and lists by
     * reference, with no copy and no check.
     */
    public static class DataBean implements Serializable {

        /**
         * The ints and longs default to 0 when no value is set, so an absent count or id reads the
         * same as a real 0.
         */
        private int familyDevcieCount;
        private int familyFloorCount;
        private long familyId;
        /**
         * A single gateway object, which may itself carry sub-gateways through subGWList; null
         * until set.
         */
        private GatewayInfoBean gatewayInfo;
        /**
         * sessionId and sign are plain strings kept as given; nothing in this class builds or
         * checks them.
         */
        private String sessionId;
        private String sign;
        private long userId;
        /**
         * Null until setFloors is called; callers iterating it should expect null as well as an
         * empty list.
         */
        private List<FloorBean> floors;

        public int getFamilyDevcieCount() {
            return familyDevcieCount;
        }

        public void setFamilyDevcieCount(int familyDevcieCount) {
            this.familyDevcieCount = familyDevcieCount;
        }

        public int getFamilyFloorCount() {
            return familyFloorCount;
        }

        public void setFamilyFloorCount(int familyFloorCount) {
            this.familyFloorCount = familyFloorCount;
        }

        public long getFamilyId() {
            return familyId;
        }

        public void setFamilyId(long familyId) {
            this.familyId = familyId;
        }

        public GatewayInfoBean getGatewayInfo() {
            return gatewayInfo;
        }

        public void setGatewayInfo(GatewayInfoBean gatewayInfo) {
            this.gatewayInfo = gatewayInfo;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        /**
         * Returns the stored list itself, so callers that add or remove floors through it change
         * this bean.
         */
        public List<FloorBean> getFloors() {
            return floors;
        }

        /**
         * Keeps the caller's list itself, so later changes to that list show up through getFloors.
         */
        public void setFloors(List<FloorBean> floors) {
            this.floors = floors;
        }

        /**
         * Describes one gateway with identity, model, version, state and display fields; subGWList
         * nests more instances of this same class, so serializing one gateway also serializes its
         * whole subtree.
         */
        public static class GatewayInfoBean implements Serializable {

            private String agreementName;
            private String coordinatorVersion;
            private String deviceControlPic;
            private long deviceId;
            /**
             * deviceKind, deviceModel and deviceType each come as an int code with a matching
             * String field; the two are stored separately and nothing here keeps them in step.
             */
            private int deviceKind;
            private String deviceKindStr;
            private int deviceModel;
            private String deviceModelStr;
            private String deviceSN;
            private int deviceType;
            private String deviceTypeStr;
            /**
             * familyId, sessionId, sign and userId repeat fields of the enclosing DataBean; each
             * copy is set on its own and the two can differ.
             */
            private long familyId;
            private String firmwareVersion;
            /**
             * Unlike the primitive ids here, gatewayId is a boxed Long and can be null, so
             * unboxing it into a long throws a NullPointerException when it is absent.
             */
            private Long gatewayId;
            private String gatewayMac;
            private String gatewayName;
            /**
             * gatewayState and oprType are int codes whose meanings are not fixed in this class;
             * they default to 0 when unset.
             */
            private int gatewayState;
            private String gatewayType;
            private String hardModel;
            private String hardwareVersion;
            private String homePageIcon;
            private String introPic;
            /**
             * launchtime is kept as a String, not parsed into a time value, so any format the
             * sender uses passes through untouched.
             */
            private String launchtime;
            private String manufacturerName;
            private int oprType;
            private String sessionId;
            private String sign;
            /**
             * siteId is an int here, whereas GatewayBean keeps its siteId as an Object.
             */
            private int siteId;
            private long userId;
            /**
             * Null unless set; a gateway with no children can hold either null or an empty list.
             */
            private List<GatewayInfoBean> subGWList;

            /**
             * Returns the stored list itself, not a copy, so edits made through it change this
             * gateway's children.
             */
            public List<GatewayInfoBean> getSubGWList() {
                return subGWList;
            }

            /**
             * Stores the list reference as given, so a caller may attach a list that is later
             * filled or changed.
             */
            public void setSubGWList(List<GatewayInfoBean> subGWList) {
                this.subGWList = subGWList;
            }

            public String getIntroPic() {
                return introPic;
            }

            public void setIntroPic(String introPic) {
                this.introPic = introPic;
            }

            public String getHardModel() {
                return hardModel;
            }

            public void setHardModel(String hardModel) {
                this.hardModel = hardModel;
            }

            public String getDeviceControlPic() {
                return deviceControlPic;
            }

            public void setDeviceControlPic(String deviceControlPic) {
                this.deviceControlPic = deviceControlPic;
            }

            public String getHomePageIcon() {
                return homePageIcon;
            }

            public void setHomePageIcon(String homePageIcon) {
                this.homePageIcon = homePageIcon;
            }

            public String getAgreementName() {
                return agreementName;
            }

            public void setAgreementName(String agreementName) {
                this.agreementName = agreementName;
            }

            public String getCoordinatorVersion() {
                return coordinatorVersion;
            }

            public void setCoordinatorVersion(String coordinatorVersion) {
                this.coordinatorVersion = coordinatorVersion;
            }

            public long getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(long deviceId) {
                this.deviceId = deviceId;
            }

            public int getDeviceKind() {
                return deviceKind;
            }

            public void setDeviceKind(int deviceKind) {
                this.deviceKind = deviceKind;
            }

            public String getDeviceKindStr() {
                return deviceKindStr;
            }

            public void setDeviceKindStr(String deviceKindStr) {
                this.deviceKindStr = deviceKindStr;
            }

            public int getDeviceModel() {
                return deviceModel;
            }

            public void setDeviceModel(int deviceModel) {
                this.deviceModel = deviceModel;
            }

            public String getDeviceSN() {
                return deviceSN;
            }

            public void setDeviceSN(String deviceSN) {
                this.deviceSN = deviceSN;
            }

            public String getDeviceModelStr() {
                return deviceModelStr;
            }

            public void setDeviceModelStr(String deviceModelStr) {
                this.deviceModelStr = deviceModelStr;
            }

            public int getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(int deviceType) {
                this.deviceType = deviceType;
            }

            public String getDeviceTypeStr() {
                return deviceTypeStr;
            }

            public void setDeviceTypeStr(String deviceTypeStr) {
                this.deviceTypeStr = deviceTypeStr;
            }

            public long getFamilyId() {
                return familyId;
            }

            public void setFamilyId(long familyId) {
                this.familyId = familyId;
            }

            public String getFirmwareVersion() {
                return firmwareVersion;
            }

            public void setFirmwareVersion(String firmwareVersion) {
                this.firmwareVersion = firmwareVersion;
            }

            public Long getGatewayId() {
                return gatewayId;
            }

            public void setGatewayId(Long gatewayId) {
                this.gatewayId = gatewayId;
            }

            public String getGatewayMac() {
                return gatewayMac;
            }

            public void setGatewayMac(String gatewayMac) {
                this.gatewayMac = gatewayMac;
            }

            public String getGatewayName() {
                return gatewayName;
            }

            public void setGatewayName(String gatewayName) {
                this.gatewayName = gatewayName;
            }

            public int getGatewayState() {
                return gatewayState;
            }

            public void setGatewayState(int gatewayState) {
                this.gatewayState = gatewayState;
            }

            public String getGatewayType() {
                return gatewayType;
            }

            public void setGatewayType(String gatewayType) {
                this.gatewayType = gatewayType;
            }

            public String getHardwareVersion() {
                return hardwareVersion;
            }

            public void setHardwareVersion(String hardwareVersion) {
                this.hardwareVersion = hardwareVersion;
            }

            public String getLaunchtime() {
                return launchtime;
            }

            public void setLaunchtime(String launchtime) {
                this.launchtime = launchtime;
            }

            public String getManufacturerName() {
                return manufacturerName;
            }

            public void setManufacturerName(String manufacturerName) {
                this.manufacturerName = manufacturerName;
            }

            public int getOprType() {
                return oprType;
            }

            public void setOprType(int oprType) {
                this.oprType = oprType;
            }

            public String getSessionId() {
                return sessionId;
            }

            public void setSessionId(String sessionId) {
                this.sessionId = sessionId;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public int getSiteId() {
                return siteId;
            }

            public void setSiteId(int siteId) {
                this.siteId = siteId;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }
        }
    }
}
