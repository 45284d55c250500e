/*
 * Data holder for one action: either a scenario, given by id, name and an optional business id, or
 * a device. Each constructor fills one kind and leaves the other fields null. Only setters are
 * declared, no getters.
 */
package com.pelreren.iehp.smart.shkit.bean;

import com.pelreren.iehp.smart.shlib.bean.Device;

/**
 * 联动的一个执行动作：执行场景（scenarioId），或控制设备（device）
 */
public class AutoAction {
    /**
     * A boxed Long, so an unset id stays null rather than 0.
     */
    private Long scenarioId;
    private String scenarioName;
    private Long businessId;
    private Device device;

    public AutoAction() {
    }

    public AutoAction(Long scenarioId, String scenarioName) {
        this.scenarioId = scenarioId;
        this.scenarioName = scenarioName;
    }

    public AutoAction(Long scenarioId, String scenarioName, Long businessId) {
        this.scenarioId = scenarioId;
        this.scenarioName = scenarioName;
        this.businessId = businessId;
    }

    public AutoAction(Device device) {
        this.device = device;
    }

    public void setScenarioId(Long scenarioId) {
        this.scenarioId = scenarioId;
    }

    public void setScenarioName(String scenarioName) {
        this.scenarioName = scenarioName;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
