/* Stand-in for the Lope SDK's Lock: a lock seen in a scan (not the real SDK). */
package com.lope.smartlife.frame.model;

public class Lock {

    private final String mac;
    private final int rssi;
    private final int fwVersion;

    public Lock(String mac, int rssi, int fwVersion) {
        this.mac = mac;
        this.rssi = rssi;
        this.fwVersion = fwVersion;
    }

    public String getMac() {
        return mac;
    }

    public int getRssi() {
        return rssi;
    }

    public int getFwVersion() {
        return fwVersion;
    }
}
