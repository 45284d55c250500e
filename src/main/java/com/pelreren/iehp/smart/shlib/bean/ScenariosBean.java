/*
 * Models one scenario: its identity, rank, display and voice names, background, place by floor and
 * room, owning family, device list, and a status value and checksum string. Unlike the other list
 * element types, it extends BaseBean, and almost every field has a public setter, so instances are
 * built and edited in code as well as read. Nothing keeps related fields in step, such as a room
 * id and its room name.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.util.List;

public class ScenariosBean extends BaseBean {
    /**
     * Some fields look alike but are stored independently: id and scenarioId, and name and
     * scenarioName, are separate values, and setting one leaves the other unchanged.
     */
    private long familyId;
    /**
     * rank is a plain int with no bounds check; an unset rank reads as 0.
     */
    private int rank;
    private String scenarioName;
    private long id;
    /**
     * businessId and name have getters but no setters, so nothing in this class can change them
     * once the object is populated.
     */
    private long businessId;
    private String name;
    private int backgroundId;
    private String backgroundUrl;
    private String roomName;
    private String voiceKeyword;
    private long roomId;
    private long floorId;
    private String floorName;
    private List<Device> devices;
    private String fid;
    private long scenarioId;
    private int commonStatus;
    /**
     * md5 is stored as given; this class never computes or checks it.
     */
    private String md5;

    public long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getScenarioName() {
        return scenarioName;
    }

    public void setScenarioName(String scenarioName) {
        this.scenarioName = scenarioName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getBusinessId() {
        return businessId;
    }

    public String getName() {
        return name;
    }

    public int getBackgroundId() {
        return backgroundId;
    }

    public void setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getVoiceKeyword() {
        return voiceKeyword;
    }

    public void setVoiceKeyword(String voiceKeyword) {
        this.voiceKeyword = voiceKeyword;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getFloorId() {
        return floorId;
    }

    public void setFloorId(long floorId) {
        this.floorId = floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public long getScenarioId() {
        return scenarioId;
    }

    public void setScenarioId(long scenarioId) {
        this.scenarioId = scenarioId;
    }

    public int getCommonStatus() {
        return commonStatus;
    }

    public void setCommonStatus(int commonStatus) {
        this.commonStatus = commonStatus;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
