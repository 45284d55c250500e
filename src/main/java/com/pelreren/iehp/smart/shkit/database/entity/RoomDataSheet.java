package com.pelreren.iehp.smart.shkit.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class RoomDataSheet {

    @Id(autoincrement = true)
    private Long id;
    private long floorId;
    private long roomId;
    private String roomName;
    private int backgroundId;

    @Generated(hash = 1)
    public RoomDataSheet(Long id, long floorId, long roomId, String roomName, int backgroundId) {
        this.id = id;
        this.floorId = floorId;
        this.roomId = roomId;
        this.roomName = roomName;
        this.backgroundId = backgroundId;
    }

    @Generated(hash = 2)
    public RoomDataSheet() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getFloorId() {
        return this.floorId;
    }

    public void setFloorId(long floorId) {
        this.floorId = floorId;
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

    public int getBackgroundId() {
        return this.backgroundId;
    }

    public void setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
    }
}
