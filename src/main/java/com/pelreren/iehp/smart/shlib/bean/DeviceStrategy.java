/*
 * Read-only serializable holder of an image path, type name, model name and a long strategyId;
 * nothing in the class assigns them, so they stay null or 0 unless set by deserialization or
 * reflection.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class DeviceStrategy implements Serializable {
    private String deviceImg;
    private String typeName;
    private String modelName;
    private long strategyId;

    public String getDeviceImg() {
        return deviceImg;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getModelName() {
        return modelName;
    }

    public long getStrategyId() {
        return strategyId;
    }
}
