/* Stand-in for the EZVIZ SDK's EZConstants: the enums the app passes to and gets from the SDK (not the real SDK). */
package com.videogo.openapi;

public class EZConstants {

    public enum EZPTZAction {
        EZPTZActionSTART, EZPTZActionSTOP
    }

    public enum EZPTZCommand {
        EZPTZCommandUp, EZPTZCommandDown, EZPTZCommandLeft, EZPTZCommandRight
    }

    public enum EZPlaybackRate {
        EZ_PLAYBACK_RATE_1_16(1f / 16), EZ_PLAYBACK_RATE_1_8(1f / 8), EZ_PLAYBACK_RATE_1_4(1f / 4),
        EZ_PLAYBACK_RATE_1_2(1f / 2), EZ_PLAYBACK_RATE_1(1f), EZ_PLAYBACK_RATE_2(2f),
        EZ_PLAYBACK_RATE_4(4f), EZ_PLAYBACK_RATE_8(8f), EZ_PLAYBACK_RATE_16(16f);

        public final float speed;

        EZPlaybackRate(float speed) {
            this.speed = speed;
        }
    }

    public enum EZTalkbackCapability {
        EZTalkbackNoSupport, EZTalkbackFullDuplex, EZTalkbackHalfDuplex
    }

    public enum EZVideoLevel {
        VIDEO_LEVEL_FLUNET(0), VIDEO_LEVEL_BALANCED(1), VIDEO_LEVEL_HD(2), VIDEO_LEVEL_SUPERCLEAR(3);

        private final int videoLevel;

        EZVideoLevel(int videoLevel) {
            this.videoLevel = videoLevel;
        }

        public int getVideoLevel() {
            return videoLevel;
        }
    }

    public enum EZWiFiConfigMode {
        EZWiFiConfigSmart, EZWiFiConfigWave
    }

    public enum EZWifiConfigStatus {
        DEVICE_WIFI_CONNECTING, DEVICE_WIFI_CONNECTED, DEVICE_PLATFORM_REGISTED
    }
}
