/*
 * Immutable event carrying the serial number of a newly added scanned device.
 */
package com.pelreren.iehp.smart.shkit.eventbus;

/**
 * 扫描列表中序列号为sn的设备已添加
 */
public class UpdateScanDeviceEvent {
    private final String sn;

    public UpdateScanDeviceEvent(String sn) {
        this.sn = sn;
    }

    public String getSn() {
        return sn;
    }
}
