/* Stand-in for the EZVIZ SDK's EZVideoQualityInfo: one video level a camera offers (not the real SDK). */
package com.videogo.openapi.bean;

public class EZVideoQualityInfo {

    private final int videoLevel;

    public EZVideoQualityInfo(int videoLevel) {
        this.videoLevel = videoLevel;
    }

    public int getVideoLevel() {
        return videoLevel;
    }
}
