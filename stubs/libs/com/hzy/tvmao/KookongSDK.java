/* Stand-in for the Kookong IR SDK's entry: keeps the context its store needs; no Kookong cloud is asked (not the real SDK). */
package com.hzy.tvmao;

import android.content.Context;

public class KookongSDK {

    private static Context context;

    public static boolean init(Context appContext, String appKey, String channel, int deviceType) {
        context = appContext.getApplicationContext();
        return true;
    }

    public static void setDebugMode(boolean debug) {
    }

    public static Context getContext() {
        return context;
    }
}
