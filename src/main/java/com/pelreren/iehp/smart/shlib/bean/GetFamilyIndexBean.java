/*
 * Carries a family summary as one DataBean payload on top of BaseBean. The payload has two
 * parallel groups of values, security and environment. Each group appears once as flat fields
 * (device count, tip, color and score) and again inside a nested alarm entity, which adds an
 * unread count, a list of alarm text and a list of AlarmInfo records. Every member is a plain
 * getter or setter with no checks, copying or derived values, so the flat fields and the nested
 * entities agree only if whoever fills the object sets both. References stay null and ints stay 0
 * until their setters run, and no other call order is needed.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds only the data field to BaseBean; getData returns null until setData has stored a DataBean.
 */
public class GetFamilyIndexBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as is, so later changes to that DataBean are seen through
     * getData, and a null argument clears the payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable, as do its three nested classes, which Java serialization of a
     * filled DataBean needs for the entity and AlarmInfo objects it reaches. The List fields also
     * need a serializable list class at run time, which the declared List type does not guarantee.
     */
    public static class DataBean implements Serializable {
        /**
         * The two int counts read 0 when never set, so a 0 cannot by itself tell an empty group
         * from a missing value.
         */
        private int securityDeviceCount;//安全设备数量
        private int envDeviceCount;//环境设备数量
        private String securityTip;//安全提示"安全，无告警消息"
        private String envTip;//环境提示"舒适，无告警消息"
        private String envColor;//环境卡片颜色
        private String securityColor;//安全卡片颜色
        /**
         * envAlarm has its own color, deviceCount and tip; nothing copies envColor, envDeviceCount
         * or envTip into it or back, so each side must be set on its own.
         */
        private EnvAlarmEntity envAlarm;//环境信息告警对象
        /**
         * Both scores are Strings, not numbers, so a caller doing arithmetic or comparison must
         * parse them and handle null when unset.
         */
        private String securityScore;//安全分数
        private String envScore;//环境分数
        /**
         * As with envAlarm, securityColor, securityDeviceCount and securityTip are not linked to
         * the matching fields inside this entity.
         */
        private SecurityAlarmEntity securityAlarm;//安全信息告警对象
        /**
         * Kept as the caller's list; getAlarms returns that same object, so adding to it changes
         * this bean.
         */
        private List<String> alarms;//告警消息（未读）

        public String getEnvTip() {
            return envTip;
        }

        public void setEnvTip(String envTip) {
            this.envTip = envTip;
        }

        public String getEnvColor() {
            return envColor;
        }

        public void setEnvColor(String envColor) {
            this.envColor = envColor;
        }

        public EnvAlarmEntity getEnvAlarm() {
            return envAlarm;
        }

        public void setEnvAlarm(EnvAlarmEntity envAlarm) {
            this.envAlarm = envAlarm;
        }

        public String getSecurityScore() {
            return securityScore;
        }

        public void setSecurityScore(String securityScore) {
            this.securityScore = securityScore;
        }

        public String getEnvScore() {
            return envScore;
        }

        public void setEnvScore(String envScore) {
            this.envScore = envScore;
        }

        public List<String> getAlarms() {
            return alarms;
        }

        public void setAlarms(List<String> alarms) {
            this.alarms = alarms;
        }

        public int getSecurityDeviceCount() {
            return securityDeviceCount;
        }

        public void setSecurityDeviceCount(int securityDeviceCount) {
            this.securityDeviceCount = securityDeviceCount;
        }

        public String getSecurityColor() {
            return securityColor;
        }

        public void setSecurityColor(String securityColor) {
            this.securityColor = securityColor;
        }

        public int getEnvDeviceCount() {
            return envDeviceCount;
        }

        public void setEnvDeviceCount(int envDeviceCount) {
            this.envDeviceCount = envDeviceCount;
        }

        public SecurityAlarmEntity getSecurityAlarm() {
            return securityAlarm;
        }

        public void setSecurityAlarm(SecurityAlarmEntity securityAlarm) {
            this.securityAlarm = securityAlarm;
        }

        public String getSecurityTip() {
            return securityTip;
        }

        public void setSecurityTip(String securityTip) {
            this.securityTip = securityTip;
        }

        /**
         * EnvAlarmEntity and SecurityAlarmEntity declare the same six fields with the same types
         * but share no supertype. Code that handles both must be written twice, and a field added
         * to one is not present in the other.
         */
        public static class EnvAlarmEntity implements Serializable {
            private String color;//环境卡片颜色
            private int deviceCount;//环境设备数量
            /**
             * unreadCount is set independently and is not computed from alarms or alarmsWithTime,
             * so it can differ from either list's size; for example, three AlarmInfo entries with
             * unreadCount 0 is accepted.
             */
            private int unreadCount;//环境设备异常数量
            private String tip;//所有的未读告警消息入一行
            private List<String> alarms;//最近一条未读的告警消息
            /**
             * Declared as ArrayList rather than List, so setAlarmsWithTime accepts only an
             * ArrayList; a List from elsewhere must be wrapped, e.g. new ArrayList<>(list), before
             * it can be stored.
             */
            private ArrayList<AlarmInfo> alarmsWithTime;//未读的告警消息

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public int getDeviceCount() {
                return deviceCount;
            }

            public void setDeviceCount(int deviceCount) {
                this.deviceCount = deviceCount;
            }

            public int getUnreadCount() {
                return unreadCount;
            }

            public void setUnreadCount(int unreadCount) {
                this.unreadCount = unreadCount;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public List<String> getAlarms() {
                return alarms;
            }

            public void setAlarms(List<String> alarms) {
                this.alarms = alarms;
            }

            public ArrayList<AlarmInfo> getAlarmsWithTime() {
                return alarmsWithTime;
            }

            public void setAlarmsWithTime(ArrayList<AlarmInfo> alarmsWithTime) {
                this.alarmsWithTime = alarmsWithTime;
            }
        }

        public static class SecurityAlarmEntity implements Serializable {
            private String color;//安全卡片颜色
            private int deviceCount;//安全设备数量
            private int unreadCount;//安全异常数量
            private String tip;//所有的未读告警消息入一行
            private List<String> alarms;//最近一条未读的告警消息
            /**
             * As in EnvAlarmEntity, the ArrayList type forces callers to pass an ArrayList, and
             * unreadCount above is not derived from this list.
             */
            private ArrayList<AlarmInfo> alarmsWithTime;//未读的告警消息

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public int getDeviceCount() {
                return deviceCount;
            }

            public void setDeviceCount(int deviceCount) {
                this.deviceCount = deviceCount;
            }

            public int getUnreadCount() {
                return unreadCount;
            }

            public void setUnreadCount(int unreadCount) {
                this.unreadCount = unreadCount;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public List<String> getAlarms() {
                return alarms;
            }

            public void setAlarms(List<String> alarms) {
                this.alarms = alarms;
            }

            public ArrayList<AlarmInfo> getAlarmsWithTime() {
                return alarmsWithTime;
            }

            public void setAlarmsWithTime(ArrayList<AlarmInfo> alarmsWithTime) {
                this.alarmsWithTime = alarmsWithTime;
            }
        }

        /**
         * One alarm record with identifiers as long or String, codes as int and texts as String,
         * each behind a plain accessor pair with no validation.
         */
        public static class AlarmInfo implements Serializable {
            /**
             * id is a String while alarmNo, userId, deviceId, msgId and familyId are longs; these
             * are separate fields, and none is derived from another.
             */
            private String id;
            private long alarmNo;
            private int alarmLevel;
            private long userId;
            private long deviceId;
            private String deviceName;
            private int deviceType;
            private long msgId;
            private int msgType;
            /**
             * readFlag, alarmStatus, warnFlag and defenceFlag are bare ints: this class defines no
             * allowed values, accepts any int and reads 0 when unset.
             */
            private int readFlag;
            /**
             * createTime is kept as text, so ordering alarms by time needs the caller to parse it;
             * it is null when never set.
             */
            private String createTime;
            private int agreementId;
            private String msgTitle;
            private String msgBody;
            private int alarmStatus;
            private int warnFlag;
            private long familyId;
            private String basMeteId;
            private int manufacturerId;
            private int deviceKind;
            private String deviceSn;
            private int deviceModel;
            private int defenceFlag;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public long getAlarmNo() {
                return alarmNo;
            }

            public void setAlarmNo(long alarmNo) {
                this.alarmNo = alarmNo;
            }

            public int getAlarmLevel() {
                return alarmLevel;
            }

            public void setAlarmLevel(int alarmLevel) {
                this.alarmLevel = alarmLevel;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public long getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(long deviceId) {
                this.deviceId = deviceId;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public int getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(int deviceType) {
                this.deviceType = deviceType;
            }

            public long getMsgId() {
                return msgId;
            }

            public void setMsgId(long msgId) {
                this.msgId = msgId;
            }

            public int getMsgType() {
                return msgType;
            }

            public void setMsgType(int msgType) {
                this.msgType = msgType;
            }

            public int getReadFlag() {
                return readFlag;
            }

            public void setReadFlag(int readFlag) {
                this.readFlag = readFlag;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getAgreementId() {
                return agreementId;
            }

            public void setAgreementId(int agreementId) {
                this.agreementId = agreementId;
            }

            public String getMsgTitle() {
                return msgTitle;
            }

            public void setMsgTitle(String msgTitle) {
                this.msgTitle = msgTitle;
            }

            public String getMsgBody() {
                return msgBody;
            }

            public void setMsgBody(String msgBody) {
                this.msgBody = msgBody;
            }

            public int getAlarmStatus() {
                return alarmStatus;
            }

            public void setAlarmStatus(int alarmStatus) {
                this.alarmStatus = alarmStatus;
            }

            public int getWarnFlag() {
                return warnFlag;
            }

            public void setWarnFlag(int warnFlag) {
                this.warnFlag = warnFlag;
            }

            public long getFamilyId() {
                return familyId;
            }

            public void setFamilyId(long familyId) {
                this.familyId = familyId;
            }

            public String getBasMeteId() {
                return basMeteId;
            }

            public void setBasMeteId(String basMeteId) {
                this.basMeteId = basMeteId;
            }

            public int getManufacturerId() {
                return manufacturerId;
            }

            public void setManufacturerId(int manufacturerId) {
                this.manufacturerId = manufacturerId;
            }

            public int getDeviceKind() {
                return deviceKind;
            }

            public void setDeviceKind(int deviceKind) {
                this.deviceKind = deviceKind;
            }

            public String getDeviceSn() {
                return deviceSn;
            }

            public void setDeviceSn(String deviceSn) {
                this.deviceSn = deviceSn;
            }

            public int getDeviceModel() {
                return deviceModel;
            }

            public void setDeviceModel(int deviceModel) {
                this.deviceModel = deviceModel;
            }

            public int getDefenceFlag() {
                return defenceFlag;
            }

            public void setDefenceFlag(int defenceFlag) {
                this.defenceFlag = defenceFlag;
            }
        }

    }
}
