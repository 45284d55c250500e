/*
 * Wraps the system Wi-Fi service for status checks (Wi-Fi on, connected over Wi-Fi, current SSID,
 * GPS on) and for joining a network by SSID and password. init creates a static instance from the
 * application context, and getInstance returns null until init has run.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 手机Wi-Fi状态与连接
 */
public class WifiUtils {

    private static WifiUtils instance;
    private final WifiManager wifiManager;

    public WifiUtils(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static void init(Context context) {
        instance = new WifiUtils(context);
    }

    public static WifiUtils getInstance() {
        return instance;
    }

    public boolean isWifiEnabled() {
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public boolean isWifiConnect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 当前连接的Wi-Fi名称（去掉引号），未连接返回空串
     */
    public String getConnectedSSID(Context context) {
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // The system reports "<unknown ssid>" when, for example, no network is connected, and that
        // case becomes an empty string.
        if (ssid == null || "<unknown ssid>".equals(ssid)) {
            return "";
        }
        // Text SSIDs come wrapped in double quotes, so "\"Home\"" becomes Home. The length check
        // stops a lone quote from making substring(1, 0) throw.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public boolean checkGpsIsOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 连接指定Wi-Fi，type：1无密码，2 WEP，3 WPA
     */
    public boolean connectWifi(String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects SSIDs and text keys wrapped in double quotes.
        config.SSID = "\"" + ssid + "\"";
        if (type == 1) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == 2) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        int netId = wifiManager.addNetwork(config);
        // addNetwork returns -1 when the configuration is rejected; passing true to enableNetwork
        // also disables other networks, so the device switches to this one.
        return netId != -1 && wifiManager.enableNetwork(netId, true);
    }
}
