/*
 * Holds room names and room ids as nested lists of lists with plain accessors; the class never
 * checks that the two match in shape, so callers must keep outer and inner positions aligned.
 */
package com.pelreren.iehp.smart.shkit.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RoomBean implements Serializable {


    private ArrayList<ArrayList<String>> roomName;
    private ArrayList<ArrayList<Long>> roomId;

    public ArrayList<ArrayList<String>> getRoomName() {
        return roomName;
    }

    public void setRoomName(ArrayList<ArrayList<String>> roomName) {
        this.roomName = roomName;
    }

    public ArrayList<ArrayList<Long>> getRoomId() {
        return roomId;
    }

    public void setRoomId(ArrayList<ArrayList<Long>> roomId) {
        this.roomId = roomId;
    }
}
