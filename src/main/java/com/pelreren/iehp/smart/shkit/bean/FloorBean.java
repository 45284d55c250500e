/*
 * Holds floor names and floor ids as two separate serializable lists with plain accessors; nothing
 * here checks that they have the same length or matching positions.
 */
package com.pelreren.iehp.smart.shkit.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FloorBean implements Serializable {
    private ArrayList<String> floorName;
    private ArrayList<Long> floorId;

    public ArrayList<String> getFloorName() {
        return floorName;
    }

    public void setFloorName(ArrayList<String> floorName) {
        this.floorName = floorName;
    }

    public ArrayList<Long> getFloorId() {
        return floorId;
    }

    public void setFloorId(ArrayList<Long> floorId) {
        this.floorId = floorId;
    }
}
