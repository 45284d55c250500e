/*
 * Reads the active network from ConnectivityManager to report whether the device is connected and
 * whether that connection is Wi-Fi. Also builds random six-digit codes.
 */
package com.garrozo.iehp.pelreren.iehp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Random;

/**
 * 网络状态与随机码
 */
public class ToolUtils {

    public enum NetWorkType {
        NETWORK_NONE,
        NETWORK_WIFI,
        NETWORK_MOBILE
    }

    public static boolean isNetConnect(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static NetWorkType getNetWorkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return NetWorkType.NETWORK_NONE;
        }
        // Any connected network that is not Wi-Fi, ethernet included, is reported as
        // NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetWorkType.NETWORK_WIFI : NetWorkType.NETWORK_MOBILE;
    }

    /**
     * 6位随机码
     */
    public static int getRandom() {
        // nextInt(900000) gives 0 to 899999, so the result lies between 100000 and 999999 and
        // always has six digits.
        return 100000 + new Random().nextInt(900000);
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
