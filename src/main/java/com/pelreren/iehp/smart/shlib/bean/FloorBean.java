/*
 * Serializable floor record holding its rooms, name, id, device count and a permission value.
 * Name, id and rooms can be read and replaced; floorDeviceCount can only be read, and
 * floorPermission can only be set, as the class declares no getter for it.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class FloorBean implements Serializable {
    private List<RoomBean> rooms;
    private String floorName;
    private long floorId;
    private int floorDeviceCount;
    private int floorPermission;

    public List<RoomBean> getRooms() {
        return rooms;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through getRooms.
     */
    public void setRooms(List<RoomBean> rooms) {
        this.rooms = rooms;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public long getFloorId() {
        return floorId;
    }

    public void setFloorId(long floorId) {
        this.floorId = floorId;
    }

    public int getFloorDeviceCount() {
        return floorDeviceCount;
    }

    public void setFloorPermission(int floorPermission) {
        this.floorPermission = floorPermission;
    }
}
