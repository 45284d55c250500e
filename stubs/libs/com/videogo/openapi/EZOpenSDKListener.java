/* Stand-in for the EZVIZ SDK's EZOpenSDKListener: the Wi-Fi configuration callback (not the real SDK). */
package com.videogo.openapi;

public class EZOpenSDKListener {

    public static abstract class EZStartConfigWifiCallback {
        public abstract void onStartConfigWifiCallback(String deviceSerial, EZConstants.EZWifiConfigStatus status);
    }
}
