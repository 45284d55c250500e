/*
 * Models one response payload that gathers a family's sensors, automations, ranked scenarios,
 * floor layout and sub-gateway list under a single data object. Each group sits in its own place:
 * automations, scenario rank and floors each wrap one list inside a holder class, while sensors
 * and sub-gateways are lists held directly. The data object and every nested holder implement
 * Serializable, so the whole tree can go through Java serialization as long as the element types
 * it refers to are Serializable too.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class OfflineFamilyRoomsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<SensorListBean> sensorList;
        private AutomationsBean automations;
        private ScenarioRankBean scenarioRank;
        /**
         * Floors are reached in two steps, getOfflineFamilyRoomsBo and then getFloors, and either
         * step returns null when that part was never set.
         */
        private OfflineFamilyRoomsBoBean offlineFamilyRoomsBo;
        /**
         * Sub-gateway entries reuse the element type of GatewayBean's data rather than a type of
         * their own.
         */
        private List<GatewayBean.DataBean> subGWList;

        public List<SensorListBean> getSensorList() {
            return sensorList;
        }

        public AutomationsBean getAutomations() {
            return automations;
        }

        public ScenarioRankBean getScenarioRank() {
            return scenarioRank;
        }

        public OfflineFamilyRoomsBoBean getOfflineFamilyRoomsBo() {
            return offlineFamilyRoomsBo;
        }

        public List<GatewayBean.DataBean> getSubGWList() {
            return subGWList;
        }

        public static class OfflineFamilyRoomsBoBean implements Serializable {
            private List<FloorBean> floors;

            public List<FloorBean> getFloors() {
                return floors;
            }
        }

        public static class ScenarioRankBean implements Serializable {
            private List<ScenariosBean> scenarios;

            public List<ScenariosBean> getScenarios() {
                return scenarios;
            }
        }

        public static class AutomationsBean implements Serializable {
            private List<AutomationBean> automationList;

            public List<AutomationBean> getAutomationList() {
                return automationList;
            }
        }

        /**
         * Describes one sensor with its place by floor and room names and ids, its device identity
         * and its attribute list; ids are longs, while type and model are ints.
         */
        public static class SensorListBean implements Serializable {
            private List<AttributeBean> attributeList;
            /**
             * indexType and launchTime are kept as given: nothing here checks or converts them,
             * and launchTime stays as the text it arrived as.
             */
            private int indexType;
            private String launchTime;
            private String floorName;
            private long floorId;
            private String roomName;
            private long roomId;
            private String deviceName;
            private String deviceSn;
            private int deviceModel;
            private int deviceType;
            private long deviceId;
            private long familyId;

            public List<AttributeBean> getAttributeList() {
                return attributeList;
            }

            public int getIndexType() {
                return indexType;
            }

            public String getLaunchTime() {
                return launchTime;
            }

            public String getFloorName() {
                return floorName;
            }

            public long getFloorId() {
                return floorId;
            }

            public String getRoomName() {
                return roomName;
            }

            public long getRoomId() {
                return roomId;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getDeviceSn() {
                return deviceSn;
            }

            public int getDeviceModel() {
                return deviceModel;
            }

            public int getDeviceType() {
                return deviceType;
            }

            public long getDeviceId() {
                return deviceId;
            }

            public long getFamilyId() {
                return familyId;
            }
        }
    }
}
