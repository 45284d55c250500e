/* Stand-in for the EZVIZ SDK's EZDeviceVersion: the firmware a device runs and whether a newer one waits (not the real SDK). */
package com.videogo.openapi.bean;

public class EZDeviceVersion {

    private final String currentVersion;
    private final int isNeedUpgrade;

    public EZDeviceVersion(String currentVersion, int isNeedUpgrade) {
        this.currentVersion = currentVersion;
        this.isNeedUpgrade = isNeedUpgrade;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public int getIsNeedUpgrade() {
        return isNeedUpgrade;
    }
}
