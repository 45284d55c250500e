/*
 * Describes a family's devices grouped by floor and room. The top level carries family, gateway,
 * project and user identifiers plus roomDevice. Each RoomDeviceBean holds a floor name, a room
 * name and its DeviceBean list. Each DeviceBean carries model, name, serial and type fields, an
 * operation flag and endpoints, and each endpoint may list entries that pair a basMeteId with a
 * deviceSN. Setters at every level store references as given, so nested lists stay shared with
 * whoever passed them in. The three toString methods build brace-wrapped key=value text and leave
 * out a null list instead of printing null.
 */
package com.pelreren.iehp.smart.shlib.bean.center.control;

import java.util.List;

public class SyncDeviceInfoParam {

    /**
     * 操作标识
     */
    public static final String OPERATION_ADD     = "01";
    /**
     * These codes are zero-padded two-character strings, so compare them with equals: the string
     * "2" or the int 2 never matches "02", and == compares references.
     */
    public static final String OPERATION_MODIFY = "02";
    public static final String OPERATION_DELETE = "03";

    /**
     * 家庭id
     */
    private long   familyId;
    /**
     * 家庭名称
     */
    private String familyName;
    /**
     * 网关id
     */
    private String gatewayId;
    /**
     * 租户id
     */
    private long   projectId;
    /**
     * 用户id
     */
    private long   userId;

    /**
     * Null until setRoomDevice is called; each entry names a floor and a room and carries that
     * room's device list.
     */
    private List<RoomDeviceBean> roomDevice;

    /**
     * The id fields are long primitives, so an unset familyId, projectId or userId reads as 0, not
     * null, and a real 0 cannot be told apart from a missing one.
     */
    public long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<RoomDeviceBean> getRoomDevice() {
        return roomDevice;
    }

    public void setRoomDevice(List<RoomDeviceBean> roomDevice) {
        this.roomDevice = roomDevice;
    }

    /**
     * floorName and roomName are free strings, and nothing here stops two entries from naming the
     * same floor and room.
     */
    public static class RoomDeviceBean {

        private String floorName;
        private String roomName;
        private List<DeviceBean> device;

        public String getFloorName() {
            return floorName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public List<DeviceBean> getDevice() {
            return device;
        }

        public void setDevice(List<DeviceBean> device) {
            this.device = device;
        }

        /**
         * deviceModel and deviceType are ints that read 0 when unset, while the string fields and
         * endPoints stay null until set.
         */
        public static class DeviceBean {

            /**
             * deviceModel : 30031
             * deviceModelName : SwitchTwo
             * deviceName : 2341565
             * deviceSN : 10001_0
             * deviceType : 256
             * endPoints : [{"basMeteId":"8c528018-e144-4965-a397-df9df59bccaf","meteBindedInfoList":null,"meteIndex":192,"meteName":"Switch"},{"basMeteId":"8c528018-e144-4965-a397-df9df59bccaf","meteBindedInfoList":null,"meteIndex":192,"meteName":"Switch"},{"basMeteId":"1e62a3db-dde2-4d45-9456-c8111420c424","meteBindedInfoList":null,"meteIndex":192,"meteName":"Switch"}]
             * operationFlag : xx
             */

            private int    deviceModel;
            private String deviceModelName;
            private String deviceName;
            private String deviceSN;
            private int    deviceType;
            /**
             * A String, so it can carry the two-character codes OPERATION_ADD, OPERATION_MODIFY
             * and OPERATION_DELETE; the setter stores any value without checking it.
             */
            private String operationFlag;
            private List<EndPointsBean> endPoints;

            public int getDeviceModel() {
                return deviceModel;
            }

            public void setDeviceModel(int deviceModel) {
                this.deviceModel = deviceModel;
            }

            public String getDeviceModelName() {
                return deviceModelName;
            }

            public void setDeviceModelName(String deviceModelName) {
                this.deviceModelName = deviceModelName;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public String getDeviceSN() {
                return deviceSN;
            }

            public void setDeviceSN(String deviceSN) {
                this.deviceSN = deviceSN;
            }

            public int getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(int deviceType) {
                this.deviceType = deviceType;
            }

            public String getOperationFlag() {
                return operationFlag;
            }

            public void setOperationFlag(String operationFlag) {
                this.operationFlag = operationFlag;
            }

            public List<EndPointsBean> getEndPoints() {
                return endPoints;
            }

            public void setEndPoints(List<EndPointsBean> endPoints) {
                this.endPoints = endPoints;
            }


            /**
             * Fields print in a fixed order, with endPoints placed before operationFlag. For
             * example, a bean with only deviceModel set to 1 prints {deviceModel=1,
             * deviceModelName=null, deviceName=null, deviceSN=null, deviceType=0,
             * operationFlag=null}.
             */
            @Override
            public String toString()
            {
                final StringBuilder sb = new StringBuilder( "{" );
                sb.append( "deviceModel=" ).append( deviceModel );
                sb.append( ", deviceModelName=" ).append( deviceModelName );
                sb.append( ", deviceName=" ).append( deviceName );
                sb.append( ", deviceSN=" ).append( deviceSN );
                sb.append( ", deviceType=" ).append( deviceType );
                // A null list is skipped entirely, while an empty list prints as ", endPoints=[]";
                // a non-empty one prints each element through EndPointsBean.toString by way of
                // List.toString.
                sb.append( endPoints != null ? ", endPoints=" + endPoints : "" );
                sb.append( ", operationFlag=" ).append( operationFlag );
                sb.append( '}' );
                return sb.toString();
            }

            /**
             * One endpoint of a device; meteIndex is an int, so an unset index reads 0.
             */
            public static class EndPointsBean {

                private String                      basMeteId;
                private int                         meteIndex;
                private String                      meteName;
                /**
                 * Null until set; each entry pairs a basMeteId with a deviceSN.
                 */
                private List<MeteBindedInfoListBean> meteBindedInfoList;

                public String getBasMeteId() {
                    return basMeteId;
                }

                public void setBasMeteId(String basMeteId) {
                    this.basMeteId = basMeteId;
                }

                public int getMeteIndex() {
                    return meteIndex;
                }

                public void setMeteIndex(int meteIndex) {
                    this.meteIndex = meteIndex;
                }

                public String getMeteName() {
                    return meteName;
                }

                public void setMeteName(String meteName) {
                    this.meteName = meteName;
                }

                public List<MeteBindedInfoListBean> getMeteBindedInfoList() {
                    return meteBindedInfoList;
                }

                public void setMeteBindedInfoList(List<MeteBindedInfoListBean> meteBindedInfoList) {
                    this.meteBindedInfoList = meteBindedInfoList;
                }

                /**
                 * Same style as DeviceBean.toString, but here the optional list comes second,
                 * right after basMeteId, and is dropped when null.
                 */
                @Override
                public String toString()
                {
                    final StringBuilder sb = new StringBuilder( "{" );
                    sb.append( "basMeteId=" ).append( basMeteId );
                    sb.append( meteBindedInfoList != null ? ", meteBindedInfoList=" + meteBindedInfoList : "" );
                    sb.append( ", meteIndex=" ).append( meteIndex );
                    sb.append( ", meteName=" ).append( meteName );
                    sb.append( '}' );
                    return sb.toString();
                }

                /**
                 * Both fields are strings and stay null until set.
                 */
                public static class MeteBindedInfoListBean {

                    private String basMeteId;
                    private String deviceSN;

                    public String getBasMeteId() {
                        return basMeteId;
                    }

                    public void setBasMeteId(String basMeteId) {
                        this.basMeteId = basMeteId;
                    }

                    public String getDeviceSN() {
                        return deviceSN;
                    }

                    public void setDeviceSN(String deviceSN) {
                        this.deviceSN = deviceSN;
                    }

                    @Override
                    public String toString()
                    {
                        // Plain concatenation, so null fields print as the text null, giving
                        // {basMeteId=null, deviceSN=null} for an unset entry.
                        return "{" + "basMeteId=" + basMeteId +
                                ", deviceSN=" + deviceSN +
                                '}';
                    }
                }
            }
        }
    }

}
