/*
 * Wraps a single RoomBean under data, reusing the room shape for its payload.
 */
package com.pelreren.iehp.smart.shlib.bean;

public class ScenarioDeviceBean extends BaseBean {
    private RoomBean data;

    public RoomBean getData() {
        return data;
    }
}
