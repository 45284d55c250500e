/*
 * Serializable parameter holding an agreement id, a status int and a device serial. All three are
 * set by the one constructor and can be changed later through the setters.
 */
package com.pelreren.iehp.smart.shlib.bean.device;

import java.io.Serializable;

public class CommonDeviceSetParam implements Serializable{
    private int agreementId;
    private int commonStatus;
    private String deviceSn;

    /**
     * Stores the arguments as given; a null deviceSn is accepted without any check.
     */
    public CommonDeviceSetParam(int agreementId, int commonStatus, String deviceSn) {
        this.agreementId = agreementId;
        this.commonStatus = commonStatus;
        this.deviceSn = deviceSn;
    }

    public int getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(int agreementId) {
        this.agreementId = agreementId;
    }

    public int getCommonStatus() {
        return commonStatus;
    }

    public void setCommonStatus(int commonStatus) {
        this.commonStatus = commonStatus;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }
}
