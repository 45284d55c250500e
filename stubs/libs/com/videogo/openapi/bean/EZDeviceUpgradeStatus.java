/* Stand-in for the EZVIZ SDK's EZDeviceUpgradeStatus: 0 upgrading, 1 done, 2 failed; progress in percent (not the real SDK). */
package com.videogo.openapi.bean;

public class EZDeviceUpgradeStatus {

    private final int upgradeStatus;
    private final int upgradeProgress;

    public EZDeviceUpgradeStatus(int upgradeStatus, int upgradeProgress) {
        this.upgradeStatus = upgradeStatus;
        this.upgradeProgress = upgradeProgress;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public int getUpgradeProgress() {
        return upgradeProgress;
    }
}
