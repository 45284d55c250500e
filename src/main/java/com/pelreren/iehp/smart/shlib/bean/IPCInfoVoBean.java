/*
 * Wraps a single IPCInfoVo record as the data payload of a BaseBean subclass, and the outer class
 * adds nothing but that one reference. IPCInfoVo is a flat, Serializable holder of strings, ints,
 * longs and nullable Integers. Each value is reached through a getter and setter that store and
 * return it with no checks or conversion. No field is derived from another and no call order is
 * needed, so a reader gets back exactly what was set, or the Java default when nothing was.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

/**
 * Its only own state is data, which stays null until setData runs, so callers chaining
 * getData().getX() must check for null first.
 */
public class IPCInfoVoBean extends BaseBean {
    private IPCInfoVo data;

    /**
     * Returns the same IPCInfoVo instance given to setData, not a copy, so edits made through it
     * change this bean's record.
     */
    public IPCInfoVo getData() {
        return data;
    }

    public void setData(IPCInfoVo data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built and serialized without any IPCInfoVoBean. It declares no
     * serialVersionUID, so the runtime computes one from the class shape. Adding, removing or
     * retyping a field changes that id, and objects serialized before the change then fail to
     * deserialize.
     */
    public static class IPCInfoVo implements Serializable {
        /**
         * Named values for callingPush: 1 for no push and 0 for push. Nothing in this class reads
         * them or limits callingPush to them, so any Integer, null included, can be stored.
         */
        public static final int CALLING_NO_PUSH = 1;
        public static final int CALLING_PUSH = 0;
        /**
         * String fields start as null and int and long fields as 0, so an unset number cannot be
         * told apart from an explicit 0. Only the boxed Integer fields can express absence.
         */
        private String accessToken;
        private int agreementId;
        private String agreementType;
        /**
         * alarmPush, sceneSwitchStatus, callingPush, mobileStatus, apAvailable and the three
         * support flags are Integer rather than int, so they stay null until set. Unboxing one of
         * them into an int while it is null throws NullPointerException.
         */
        private Integer alarmPush;
        private Integer sceneSwitchStatus;
        private int alarmSoundMode;
        private int batteryStatus;
        private Integer callingPush;
        private int channelNo;
        private int cloudStatus;
        private String coverPic;
        private int defenceEnable;
        private String deviceSerial;
        private int deviceType;
        private String deviceTypeStr;
        private int diskNum;
        private String diskState;
        private int disturbState;
        private String familyName;
        private int fulldaySwitchStatus;
        private String hls;
        private String hlsHd;
        /**
         * ipcId, familyId and userId are long while siteId, agreementId, manufacturerId and
         * channelNo are int, so a value like 3000000000 fits only in the long fields.
         */
        private long ipcId;
        private int ipcModel;
        private String ipcName;
        private int isDefence;
        private int isEncrypt;
        private String launchTime;
        private int lockSignal;
        private String manufacturer;
        private int manufacturerId;
        private Integer mobileStatus;
        private String modelName;
        private int nvrDiskNum;
        private String nvrDiskState;
        private int offlineNotify;
        private int onlineStatus;
        private String period;
        private int pirStatus;
        private int privacyStatus;
        private int ptzPreset;
        private String rtmp;
        private String rtmpHd;
        private String sessionId;
        private String sign;
        private int siteId;
        private String startTime;
        private String stopTime;
        private int supportPtz;
        private long familyId;
        private String validateCode;
        private long userId;
        private Integer apAvailable;
        private Integer supportCenter;
        private Integer supportLeftRight;
        private Integer supportTopBottom;
        /**
         * Stored and returned as a plain String; as a field of a Serializable class it is written
         * out with the rest of the object when serialized.
         */
        private String password;
        private String connectionWifi;
        private int sensitivity; //敏感度
        private String ssId;//设备热点名称
        private String detectConfig;//超声波检测状态
        private int dayAndNightMode;//夜视模式
        private int dayAndNightSensitivity;//夜视灵敏度
        private String introPic;//设备张广告
        private String deviceControlPic;//设备开关状态大图
        private String hardModel;

        /**
         * Primitive int, so an unset mode reads 0. Any int is accepted, and nothing ties it to
         * dayAndNightSensitivity.
         */
        public int getDayAndNightMode() {
            return dayAndNightMode;
        }

        public void setDayAndNightMode(int dayAndNightMode) {
            this.dayAndNightMode = dayAndNightMode;
        }

        public int getDayAndNightSensitivity() {
            return dayAndNightSensitivity;
        }

        public void setDayAndNightSensitivity(int dayAndNightSensitivity) {
            this.dayAndNightSensitivity = dayAndNightSensitivity;
        }

        public String getDetectConfig() {
            return detectConfig;
        }

        public void setDetectConfig(String detectConfig) {
            this.detectConfig = detectConfig;
        }

        public String getSsId() {
            return ssId;
        }

        public void setSsId(String ssId) {
            this.ssId = ssId;
        }

        public int getSensitivity() {
            return sensitivity;
        }

        public void setSensitivity(int sensitivity) {
            this.sensitivity = sensitivity;
        }

        public String getConnectionWifi() {
            return connectionWifi;
        }

        public void setConnectionWifi(String connectionWifi) {
            this.connectionWifi = connectionWifi;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        /**
         * Returns the string as stored; this class never refreshes, checks or clears it.
         */
        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public int getAgreementId() {
            return agreementId;
        }

        public void setAgreementId(int agreementId) {
            this.agreementId = agreementId;
        }

        public String getAgreementType() {
            return agreementType;
        }

        public void setAgreementType(String agreementType) {
            this.agreementType = agreementType;
        }

        public int getAlarmSoundMode() {
            return alarmSoundMode;
        }

        public void setAlarmSoundMode(int alarmSoundMode) {
            this.alarmSoundMode = alarmSoundMode;
        }

        public int getBatteryStatus() {
            return batteryStatus;
        }

        public void setBatteryStatus(int batteryStatus) {
            this.batteryStatus = batteryStatus;
        }

        public int getChannelNo() {
            return channelNo;
        }

        public void setChannelNo(int channelNo) {
            this.channelNo = channelNo;
        }

        public int getCloudStatus() {
            return cloudStatus;
        }

        public void setCloudStatus(int cloudStatus) {
            this.cloudStatus = cloudStatus;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public void setCoverPic(String coverPic) {
            this.coverPic = coverPic;
        }

        public int getDefenceEnable() {
            return defenceEnable;
        }

        public void setDefenceEnable(int defenceEnable) {
            this.defenceEnable = defenceEnable;
        }

        public String getDeviceSerial() {
            return deviceSerial;
        }

        /**
         * Stores the serial exactly as given, with no trimming, null check or format check.
         */
        public void setDeviceSerial(String deviceSerial) {
            this.deviceSerial = deviceSerial;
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

        public int getDiskNum() {
            return diskNum;
        }

        public void setDiskNum(int diskNum) {
            this.diskNum = diskNum;
        }

        /**
         * diskState is free text while diskNum is an int, and nothing keeps the two consistent;
         * the same holds for nvrDiskNum and nvrDiskState.
         */
        public String getDiskState() {
            return diskState;
        }

        public void setDiskState(String diskState) {
            this.diskState = diskState;
        }

        public int getDisturbState() {
            return disturbState;
        }

        public void setDisturbState(int disturbState) {
            this.disturbState = disturbState;
        }

        public String getFamilyName() {
            return familyName;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public int getFulldaySwitchStatus() {
            return fulldaySwitchStatus;
        }

        public void setFulldaySwitchStatus(int fulldaySwitchStatus) {
            this.fulldaySwitchStatus = fulldaySwitchStatus;
        }

        /**
         * hls, hlsHd, rtmp and rtmpHd are opaque strings. Nothing here checks that they are
         * well-formed or that the HD and plain forms are both present.
         */
        public String getHls() {
            return hls;
        }

        public void setHls(String hls) {
            this.hls = hls;
        }

        public String getHlsHd() {
            return hlsHd;
        }

        public void setHlsHd(String hlsHd) {
            this.hlsHd = hlsHd;
        }

        /**
         * Returns the long id unchanged; casting it to int would lose the high bits of any value
         * above 2147483647.
         */
        public long getIpcId() {
            return ipcId;
        }

        public void setIpcId(long ipcId) {
            this.ipcId = ipcId;
        }

        public int getIpcModel() {
            return ipcModel;
        }

        public void setIpcModel(int ipcModel) {
            this.ipcModel = ipcModel;
        }

        public String getIpcName() {
            return ipcName;
        }

        public void setIpcName(String ipcName) {
            this.ipcName = ipcName;
        }

        /**
         * isDefence and defenceEnable are separate ints, and setting one never changes the other.
         */
        public int getIsDefence() {
            return isDefence;
        }

        public void setIsDefence(int isDefence) {
            this.isDefence = isDefence;
        }

        public int getIsEncrypt() {
            return isEncrypt;
        }

        public void setIsEncrypt(int isEncrypt) {
            this.isEncrypt = isEncrypt;
        }

        /**
         * launchTime is text, not a parsed time, so comparisons on it are string comparisons and
         * its format is whatever the setter received.
         */
        public String getLaunchTime() {
            return launchTime;
        }

        public void setLaunchTime(String launchTime) {
            this.launchTime = launchTime;
        }

        public int getLockSignal() {
            return lockSignal;
        }

        public void setLockSignal(int lockSignal) {
            this.lockSignal = lockSignal;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public int getManufacturerId() {
            return manufacturerId;
        }

        public void setManufacturerId(int manufacturerId) {
            this.manufacturerId = manufacturerId;
        }

        /**
         * May return null. A call such as int s = getMobileStatus() throws NullPointerException
         * when the status was never set, so test for null or compare with equals.
         */
        public Integer getMobileStatus() {
            return mobileStatus;
        }

        public void setMobileStatus(Integer mobileStatus) {
            this.mobileStatus = mobileStatus;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public int getNvrDiskNum() {
            return nvrDiskNum;
        }

        public void setNvrDiskNum(int nvrDiskNum) {
            this.nvrDiskNum = nvrDiskNum;
        }

        public String getNvrDiskState() {
            return nvrDiskState;
        }

        public void setNvrDiskState(String nvrDiskState) {
            this.nvrDiskState = nvrDiskState;
        }

        public int getOfflineNotify() {
            return offlineNotify;
        }

        public void setOfflineNotify(int offlineNotify) {
            this.offlineNotify = offlineNotify;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        /**
         * period, like startTime and stopTime below, is kept as a String with no parsing, so no
         * check ensures startTime comes before stopTime.
         */
        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public int getPirStatus() {
            return pirStatus;
        }

        public void setPirStatus(int pirStatus) {
            this.pirStatus = pirStatus;
        }

        public int getPrivacyStatus() {
            return privacyStatus;
        }

        public void setPrivacyStatus(int privacyStatus) {
            this.privacyStatus = privacyStatus;
        }

        public int getPtzPreset() {
            return ptzPreset;
        }

        public void setPtzPreset(int ptzPreset) {
            this.ptzPreset = ptzPreset;
        }

        public String getRtmp() {
            return rtmp;
        }

        public void setRtmp(String rtmp) {
            this.rtmp = rtmp;
        }

        public String getRtmpHd() {
            return rtmpHd;
        }

        public void setRtmpHd(String rtmpHd) {
            this.rtmpHd = rtmpHd;
        }

        /**
         * Returns null when the scene switch status was never set, which is distinct from a stored
         * 0.
         */
        public Integer getSceneSwitchStatus() {
            return sceneSwitchStatus;
        }

        public void setSceneSwitchStatus(Integer sceneSwitchStatus) {
            this.sceneSwitchStatus = sceneSwitchStatus;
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

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStopTime() {
            return stopTime;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        /**
         * supportPtz is a primitive int, so unlike the three Integer support flags below it reads
         * 0 rather than null when absent.
         */
        public int getSupportPtz() {
            return supportPtz;
        }

        public void setSupportPtz(int supportPtz) {
            this.supportPtz = supportPtz;
        }

        /**
         * familyId is a long here, while InfraredInfoBean keeps its familyId as a String and
         * parses it only when building a Device.
         */
        public long getFamilyId() {
            return familyId;
        }

        public void setFamilyId(long familyId) {
            this.familyId = familyId;
        }

        public String getValidateCode() {
            return validateCode;
        }

        public void setValidateCode(String validateCode) {
            this.validateCode = validateCode;
        }

        /**
         * Nullable Integer; a null alarmPush means the value was not set, not that it is 0.
         */
        public Integer getAlarmPush() {
            return alarmPush;
        }

        public void setAlarmPush(Integer alarmPush) {
            this.alarmPush = alarmPush;
        }

        /**
         * A null result matches neither CALLING_PUSH nor CALLING_NO_PUSH. A test like
         * getCallingPush() == CALLING_PUSH unboxes the Integer, so it throws NullPointerException
         * on null instead of returning false.
         */
        public Integer getCallingPush() {
            return callingPush;
        }

        /**
         * Accepts any Integer, so 2 or null is stored as readily as the values 0 and 1 named
         * above.
         */
        public void setCallingPush(Integer callingPush) {
            this.callingPush = callingPush;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public Integer getApAvailable() {
            return apAvailable;
        }

        public void setApAvailable(Integer apAvailable) {
            this.apAvailable = apAvailable;
        }

        /**
         * Returns null when unset. supportCenter, supportLeftRight and supportTopBottom are each
         * set separately, with no rule linking them to supportPtz.
         */
        public Integer getSupportCenter() {
            return supportCenter;
        }

        public void setSupportCenter(Integer supportCenter) {
            this.supportCenter = supportCenter;
        }

        public Integer getSupportLeftRight() {
            return supportLeftRight;
        }

        public void setSupportLeftRight(Integer supportLeftRight) {
            this.supportLeftRight = supportLeftRight;
        }

        public Integer getSupportTopBottom() {
            return supportTopBottom;
        }

        public void setSupportTopBottom(Integer supportTopBottom) {
            this.supportTopBottom = supportTopBottom;
        }

        public String getDeviceControlPic() {
            return deviceControlPic;
        }

        public void setDeviceControlPic(String deviceControlPic) {
            this.deviceControlPic = deviceControlPic;
        }

        public String getIntroPic() {
            return introPic;
        }

        public void setIntroPic(String introPic) {
            this.introPic = introPic;
        }

        /**
         * Last of the fields; like every String here it reads null until setHardModel is called.
         */
        public String getHardModel() {
            return hardModel;
        }

        public void setHardModel(String hardModel) {
            this.hardModel = hardModel;
        }
    }

}
