/* Stand-in for the EZVIZ SDK's EZStorageStatus: a device's storage card, 0 normal, 1 not initialised, 2 needs formatting, 3 formatting (not the real SDK). */
package com.videogo.openapi.bean;

public class EZStorageStatus {

    private final int index;
    private final int status;
    private final int formatRate;

    public EZStorageStatus(int index, int status, int formatRate) {
        this.index = index;
        this.status = status;
        this.formatRate = formatRate;
    }

    public int getIndex() {
        return index;
    }

    public int getStatus() {
        return status;
    }

    public int getFormatRate() {
        return formatRate;
    }
}
