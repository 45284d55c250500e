/*
 * Holds the SD card status as a single string, stored as given and not parsed; it is null when
 * never set.
 */
package com.pelreren.iehp.smart.shlib.service.lecheng.bean;

import java.io.Serializable;

/**
 * 获取sd卡状态 data
 */

public class GetSdCardStatusDataBean implements Serializable {

    private String sdCardStatus;

    public String getSdCardStatus() {
        return sdCardStatus;
    }

    public void setSdCardStatus(String sdCardStatus) {
        this.sdCardStatus = sdCardStatus;
    }
}
