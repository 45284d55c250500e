/* Stand-in for the EZVIZ SDK's EZCameraInfo: one channel of a device, its video level and the levels it offers (not the real SDK). */
package com.videogo.openapi.bean;

import com.videogo.openapi.EZConstants.EZVideoLevel;

import java.util.ArrayList;
import java.util.List;

public class EZCameraInfo {

    private final int cameraNo;
    private EZVideoLevel videoLevel;
    private final List<EZVideoQualityInfo> videoQualityInfos = new ArrayList<>();

    public EZCameraInfo(int cameraNo, EZVideoLevel videoLevel) {
        this.cameraNo = cameraNo;
        this.videoLevel = videoLevel;
        for (EZVideoLevel level : EZVideoLevel.values()) {
            videoQualityInfos.add(new EZVideoQualityInfo(level.getVideoLevel()));
        }
    }

    public int getCameraNo() {
        return cameraNo;
    }

    public EZVideoLevel getVideoLevel() {
        return videoLevel;
    }

    public void setVideoLevel(int videoLevel) {
        for (EZVideoLevel level : EZVideoLevel.values()) {
            if (level.getVideoLevel() == videoLevel) {
                this.videoLevel = level;
            }
        }
    }

    public List<EZVideoQualityInfo> getVideoQualityInfos() {
        return videoQualityInfos;
    }
}
