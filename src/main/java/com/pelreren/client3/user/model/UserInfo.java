/*
 * Holds the session user's identity, profile, main house, chat ids and browsing state, and answers
 * two permission questions from them. setInfo copies a refreshed profile over the matching fields
 * and keeps the profile object itself, while getInfo never returns null and creates an empty
 * profile on first use. canAddReport and needShowAuthentication both read status, mainCheckStatus,
 * tourist and browsed, so setInfo, setStatus, setMainCheckStatus, setBrowsed and setTourist all
 * change what those two methods return.
 */
package com.pelreren.client3.user.model;

import java.util.List;

/**
 * The logged-in user (or tourist) as the login call returns it and the app keeps it. Status codes:
 * status null/"03"/"99" = identity not verified, "01" = identity under review; mainCheckStatus
 * null/"00"/"03" = house not verified, "01" = house under review, "02" = verified.
 */
public class UserInfo {

    /**
     * A primitive int, so an unset id reads as 0.
     */
    private int userId;
    /**
     * setInfo never copies userId, sessionId or uniqueId, so a profile refresh keeps the current
     * session and identity.
     */
    private String sessionId;
    private String uniqueId;
    private String mobile;
    private String userName;
    private String nickName;
    private String headImgUrl;
    private String sex;
    private String birthday;
    private String status;
    private String certificateId;
    private String wxOpenid;
    private String mainProjectCode;
    private String mainProjectName;
    private String mainBuildingCode;
    private String mainBuildingName;
    private String mainHouseCode;
    private String mainHouseName;
    private String mainHouseFullName;
    private String mainRelationType;
    private String mainCheckStatus;
    private String mainControlFlag;
    /**
     * parcelAgr, wxOpenid, lastAnnoId, both browsed community fields, browsed, tourist and
     * deviceInfos are also left alone by setInfo and change only through their own setters.
     */
    private String parcelAgr;
    private String selfImId;
    private String rongUserId;
    private String chatWithHousekeeper;
    private String serviceRobot;
    private String browsedCommunityCode;
    private String browsedCommunityName;
    private String lastAnnoId;
    /**
     * When true, canAddReport returns false, and needShowAuthentication treats the house as
     * missing even if mainCheckStatus is "02".
     */
    private boolean browsed;
    /**
     * When true, canAddReport returns false and needShowAuthentication returns false, whatever the
     * status codes hold.
     */
    private boolean tourist;
    private List<DeviceInfos> deviceInfos;
    // the refreshed profile, kept for this run only
    private transient GetUserInfoResult.UserInfoResult info;

    /**
     * Keeps the refreshed profile and copies its user fields over this session's.
     */
    public void setInfo(GetUserInfoResult.UserInfoResult info) {
        // The profile is stored before the null check, so setInfo(null) clears the kept profile
        // but leaves every copied field as it was.
        this.info = info;
        if (info == null) {
            return;
        }
        // Each copy is a plain assignment, so a field that is null in the refreshed profile
        // becomes null here as well instead of keeping its old value.
        mobile = info.getMobile();
        userName = info.getUserName();
        nickName = info.getNickName();
        headImgUrl = info.getHeadImgUrl();
        sex = info.getSex();
        birthday = info.getBirthday();
        // Copying status and mainCheckStatus is what makes canAddReport and needShowAuthentication
        // reflect a refresh.
        status = info.getStatus();
        certificateId = info.getCertificateId();
        mainProjectCode = info.getMainProjectCode();
        mainProjectName = info.getMainProjectName();
        mainBuildingCode = info.getMainBuildingCode();
        mainBuildingName = info.getMainBuildingName();
        mainHouseCode = info.getMainHouseCode();
        mainHouseName = info.getMainHouseName();
        mainHouseFullName = info.getMainHouseFullName();
        mainRelationType = info.getMainRelationType();
        mainCheckStatus = info.getMainCheckStatus();
        mainControlFlag = info.getMainControlFlag();
        selfImId = info.getSelfImId();
        rongUserId = info.getRongUserId();
        chatWithHousekeeper = info.getChatWithHousekeeper();
        serviceRobot = info.getServiceRobot();
    }

    /**
     * The kept profile is transient, so it is left out when this object is serialized; after a
     * restore it is null until setInfo runs again or this method creates an empty one.
     */
    public GetUserInfoResult.UserInfoResult getInfo() {
        // The empty profile created here is kept, so later calls return the same instance, and
        // nothing from it is copied back into this object's fields.
        if (info == null) {
            info = new GetUserInfoResult.UserInfoResult();
        }
        return info;
    }

    /**
     * A user may report, pay and post once identity and house are verified and the user is not
     * just browsing a community.
     */
    public boolean canAddReport() {
        // Example: with tourist and browsed both false, status "02" and mainCheckStatus "02" give
        // true, status null fails the null check, and status "01" fails even when the house is
        // verified. Any status other than null, "01", "03" and "99" passes, while the house check
        // accepts only "02" exactly.
        return !tourist && !browsed
                && status != null && !"01".equals(status) && !"03".equals(status) && !"99".equals(status)
                && "02".equals(mainCheckStatus);
    }

    /**
     * True while identity or house still has to be submitted (not while under review).
     */
    public boolean needShowAuthentication() {
        // This check runs first, so a tourist is never prompted and the status codes are ignored.
        if (tourist) {
            return false;
        }
        // Status "01" does not count as missing, so a user whose identity is under review is not
        // prompted for it again.
        boolean identityMissing = status == null || "03".equals(status) || "99".equals(status);
        // Browsing counts as a missing house even when the house is verified, and mainCheckStatus
        // "01" does not count as missing.
        boolean houseMissing = browsed || mainCheckStatus == null
                || "00".equals(mainCheckStatus) || "03".equals(mainCheckStatus);
        // Example: status "01" with mainCheckStatus null gives true, while status "01" with
        // mainCheckStatus "01" gives false. The two checks are not opposites: status "01" with
        // mainCheckStatus "02" makes both this method and canAddReport return false.
        return identityMissing || houseMissing;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Changes the result of both permission checks at once, just as a setInfo copy would.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public String getMainProjectCode() {
        return mainProjectCode;
    }

    public void setMainProjectCode(String mainProjectCode) {
        this.mainProjectCode = mainProjectCode;
    }

    public String getMainProjectName() {
        return mainProjectName;
    }

    public void setMainProjectName(String mainProjectName) {
        this.mainProjectName = mainProjectName;
    }

    public String getMainBuildingCode() {
        return mainBuildingCode;
    }

    public void setMainBuildingCode(String mainBuildingCode) {
        this.mainBuildingCode = mainBuildingCode;
    }

    public String getMainBuildingName() {
        return mainBuildingName;
    }

    public void setMainBuildingName(String mainBuildingName) {
        this.mainBuildingName = mainBuildingName;
    }

    public String getMainHouseCode() {
        return mainHouseCode;
    }

    public void setMainHouseCode(String mainHouseCode) {
        this.mainHouseCode = mainHouseCode;
    }

    public String getMainHouseName() {
        return mainHouseName;
    }

    public void setMainHouseName(String mainHouseName) {
        this.mainHouseName = mainHouseName;
    }

    public String getMainHouseFullName() {
        return mainHouseFullName;
    }

    public void setMainHouseFullName(String mainHouseFullName) {
        this.mainHouseFullName = mainHouseFullName;
    }

    public String getMainRelationType() {
        return mainRelationType;
    }

    public void setMainRelationType(String mainRelationType) {
        this.mainRelationType = mainRelationType;
    }

    public String getMainCheckStatus() {
        return mainCheckStatus;
    }

    /**
     * Only "02" lets canAddReport pass, while null, "00" and "03" make needShowAuthentication
     * return true.
     */
    public void setMainCheckStatus(String mainCheckStatus) {
        this.mainCheckStatus = mainCheckStatus;
    }

    public String getMainControlFlag() {
        return mainControlFlag;
    }

    public void setMainControlFlag(String mainControlFlag) {
        this.mainControlFlag = mainControlFlag;
    }

    public String getParcelAgr() {
        return parcelAgr;
    }

    public void setParcelAgr(String parcelAgr) {
        this.parcelAgr = parcelAgr;
    }

    public String getSelfImId() {
        return selfImId;
    }

    public void setSelfImId(String selfImId) {
        this.selfImId = selfImId;
    }

    public String getRongUserId() {
        return rongUserId;
    }

    public void setRongUserId(String rongUserId) {
        this.rongUserId = rongUserId;
    }

    public String getChatWithHousekeeper() {
        return chatWithHousekeeper;
    }

    public void setChatWithHousekeeper(String chatWithHousekeeper) {
        this.chatWithHousekeeper = chatWithHousekeeper;
    }

    public String getServiceRobot() {
        return serviceRobot;
    }

    public void setServiceRobot(String serviceRobot) {
        this.serviceRobot = serviceRobot;
    }

    public String getBrowsedCommunityCode() {
        return browsedCommunityCode;
    }

    public void setBrowsedCommunityCode(String browsedCommunityCode) {
        this.browsedCommunityCode = browsedCommunityCode;
    }

    public String getBrowsedCommunityName() {
        return browsedCommunityName;
    }

    public void setBrowsedCommunityName(String browsedCommunityName) {
        this.browsedCommunityName = browsedCommunityName;
    }

    public String getLastAnnoId() {
        return lastAnnoId;
    }

    public void setLastAnnoId(String lastAnnoId) {
        this.lastAnnoId = lastAnnoId;
    }

    public boolean isBrowsed() {
        return browsed;
    }

    /**
     * Takes effect on the next call to either permission check; no other field is changed here.
     */
    public void setBrowsed(boolean browsed) {
        this.browsed = browsed;
    }

    public boolean isTourist() {
        return tourist;
    }

    /**
     * Setting this to true makes both permission checks return false from then on.
     */
    public void setTourist(boolean tourist) {
        this.tourist = tourist;
    }

    public List<DeviceInfos> getDeviceInfos() {
        return deviceInfos;
    }

    /**
     * The list is stored by reference, so the caller's later changes to it show up through
     * getDeviceInfos.
     */
    public void setDeviceInfos(List<DeviceInfos> deviceInfos) {
        this.deviceInfos = deviceInfos;
    }
}
