/* Stand-in for the EZVIZ SDK's EZDeviceInfo: state of a device in the stand-in camera cloud (not the real SDK). */
package com.videogo.openapi.bean;

import com.videogo.openapi.EZConstants.EZTalkbackCapability;

import java.util.List;

public class EZDeviceInfo {

    private final int status;
    private final int defence;
    private final boolean supportPTZ;
    private final EZTalkbackCapability supportTalk;
    private final List<EZCameraInfo> cameraInfoList;

    public EZDeviceInfo(int status, int defence, boolean supportPTZ, EZTalkbackCapability supportTalk,
                        List<EZCameraInfo> cameraInfoList) {
        this.status = status;
        this.defence = defence;
        this.supportPTZ = supportPTZ;
        this.supportTalk = supportTalk;
        this.cameraInfoList = cameraInfoList;
    }

    /** 1 online, 2 offline. */
    public int getStatus() {
        return status;
    }

    public int getDefence() {
        return defence;
    }

    public boolean isSupportPTZ() {
        return supportPTZ;
    }

    public EZTalkbackCapability isSupportTalk() {
        return supportTalk;
    }

    public List<EZCameraInfo> getCameraInfoList() {
        return cameraInfoList;
    }
}
