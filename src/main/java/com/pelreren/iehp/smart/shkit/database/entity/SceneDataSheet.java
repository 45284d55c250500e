package com.pelreren.iehp.smart.shkit.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SceneDataSheet {

    @Id(autoincrement = true)
    private Long id;
    private long scenarioId;
    private String scenarioName;
    private long familyId;
    private long roomId;
    private String roomName;
    private String floorName;
    private int backgroundId;
    private String backgroundUrl;

    @Generated(hash = 1)
    public SceneDataSheet(Long id, long scenarioId, String scenarioName, long familyId, long roomId, String roomName, String floorName, int backgroundId, String backgroundUrl) {
        this.id = id;
        this.scenarioId = scenarioId;
        this.scenarioName = scenarioName;
        this.familyId = familyId;
        this.roomId = roomId;
        this.roomName = roomName;
        this.floorName = floorName;
        this.backgroundId = backgroundId;
        this.backgroundUrl = backgroundUrl;
    }

    @Generated(hash = 2)
    public SceneDataSheet() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getScenarioId() {
        return this.scenarioId;
    }

    public void setScenarioId(long scenarioId) {
        this.scenarioId = scenarioId;
    }

    public String getScenarioName() {
        return this.scenarioName;
    }

    public void setScenarioName(String scenarioName) {
        this.scenarioName = scenarioName;
    }

    public long getFamilyId() {
        return this.familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getFloorName() {
        return this.floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public int getBackgroundId() {
        return this.backgroundId;
    }

    public void setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
    }

    public String getBackgroundUrl() {
        return this.backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }
}
