/* Stand-in for the EZVIZ SDK's EZProbeDeviceInfo: what a probed device supports (not the real SDK). */
package com.videogo.openapi.bean;

public class EZProbeDeviceInfo {

    private final int supportAP;

    public EZProbeDeviceInfo(int supportAP) {
        this.supportAP = supportAP;
    }

    /** 2: configure its Wi-Fi through its own access point first. */
    public int getSupportAP() {
        return supportAP;
    }
}
