/*
 * Serializable action entry holding a device-type list, a single device, and scenario and business
 * ids, all read-only. AutomationBean keeps a list of these as its actions.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class ActionBean implements Serializable {
    private List<Device> deviceTypes;
    private Device device;
    private long scenarioId;
    private String scenarioName;
    private long businessId;

    public List<Device> getDeviceTypes() {
        return deviceTypes;
    }

    public Device getDevice() {
        return device;
    }

    public long getScenarioId() {
        return scenarioId;
    }

    public String getScenarioName() {
        return scenarioName;
    }

    public long getBusinessId() {
        return businessId;
    }
}
