/* Stand-in for the EZVIZ SDK's EZProbeDeviceInfoResult: a probe's answer, with the exception when the device cannot be added as it is (not the real SDK). */
package com.videogo.openapi.bean;

import com.videogo.exception.BaseException;

public class EZProbeDeviceInfoResult {

    /** Kotlin callers read it under this name too. */
    public final EZProbeDeviceInfo eZProbeDeviceInfo;
    private final BaseException baseException;

    public EZProbeDeviceInfoResult(EZProbeDeviceInfo ezProbeDeviceInfo, BaseException baseException) {
        this.eZProbeDeviceInfo = ezProbeDeviceInfo;
        this.baseException = baseException;
    }

    public EZProbeDeviceInfo getEZProbeDeviceInfo() {
        return eZProbeDeviceInfo;
    }

    public BaseException getBaseException() {
        return baseException;
    }
}
