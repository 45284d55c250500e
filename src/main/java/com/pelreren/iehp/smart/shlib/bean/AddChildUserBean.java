/*
 * Response holding a tree of floors, each floor holding rooms and each room holding devices. Every
 * level carries an int permission value with a setter, and these three setters are the only
 * mutable fields in the tree. All types are Serializable, so the whole tree can travel as one
 * object.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class AddChildUserBean extends BaseBean {
    /**
     * Root of the tree, reached through getData().getFloors().
     */
    private AddChildUserBean.DataBean data;

    public AddChildUserBean.DataBean getData() {
        return data;
    }

    /**
     * One floor with its name, id and permission, plus the rooms on it.
     */
    public static class FloorBean implements Serializable {
        private String floorName;
        private int floorPermission;
        private long floorId;
        private List<RoomBean> room;

        public String getFloorName() {
            return floorName;
        }

        public int getFloorPermission() {
            return floorPermission;
        }

        /**
         * Assigns only this floor's value and does not change the permissions of the rooms below
         * it.
         */
        public void setFloorPermission(int floorPermission) {
            this.floorPermission = floorPermission;
        }

        public long getFloorId() {
            return floorId;
        }

        public List<RoomBean> getRoom() {
            return room;
        }
    }

    /**
     * One room with its own permission and the devices inside it.
     */
    public static class RoomBean implements Serializable {
        private int roomPermission;
        private String roomName;
        private List<AddChildUserBean.SelectDeviceItem> devices;
        private long roomId;

        public int getRoomPermission() {
            return roomPermission;
        }

        /**
         * Like the floor setter, changes only this room and leaves each device's permissionState
         * as it is.
         */
        public void setRoomPermission(int roomPermission) {
            this.roomPermission = roomPermission;
        }

        public String getRoomName() {
            return roomName;
        }

        public List<AddChildUserBean.SelectDeviceItem> getDevices() {
            return devices;
        }

        public long getRoomId() {
            return roomId;
        }
    }

    /**
     * One device in a room, holding only a name and a settable permission state.
     */
    public static class SelectDeviceItem implements Serializable {
        private int permissionState;
        private String deviceName;

        public int getPermissionState() {
            return permissionState;
        }

        public void setPermissionState(int permissionState) {
            this.permissionState = permissionState;
        }

        public String getDeviceName() {
            return deviceName;
        }
    }

    /**
     * Top of the tree: a list of floors.
     */
    public static class DataBean implements Serializable {
        private List<AddChildUserBean.FloorBean> floors;

        public List<AddChildUserBean.FloorBean> getFloors() {
            return floors;
        }
    }
}
