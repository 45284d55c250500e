/* Stand-in for the EZVIZ SDK's APWifiConfig: the callback of a configuration through the device's own access point (not the real SDK). */
package com.videogo.wificonfig;

public class APWifiConfig {

    public static abstract class APConfigCallback {
        public abstract void onSuccess();

        public abstract void OnError(int code);

        public abstract void onErrorNew(ConfigWifiErrorEnum error);
    }
}
