/* Stand-in for the Egova video library's LogUtils (not the real SDK). */
package cn.com.egova.videolibs.utils;

import android.util.Log;

public class LogUtils {

    public static void i(String msg) {
        Log.i("videolibs", String.valueOf(msg));
    }
}
