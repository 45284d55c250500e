/*
 * Event for the smart mirror screen whose type is REQUEST or REALTIME.
 */
package com.pelreren.iehp.smart.shkit.eventbus;

/**
 * 智能镜子数据刷新：REQUEST请求刷新，REALTIME带回某个属性的实时值
 */
public class RefreshSmartMirrorEvent {
    public static final int REQUEST = 0;
    public static final int REALTIME = 1;

    private final int type;
    private String id;
    private int value;

    /**
     * This form leaves id null and value 0, so only type carries meaning, as for a REQUEST.
     */
    public RefreshSmartMirrorEvent(int type) {
        this.type = type;
    }

    public RefreshSmartMirrorEvent(int type, String id, int value) {
        this.type = type;
        this.id = id;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public int getValue() {
        return value;
    }
}
