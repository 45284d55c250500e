/* Stand-in for Tencent Bugly's CrashReport: a caught exception is written to the log instead of being sent to Bugly's servers (the served aar needs its native library). Not the real SDK. */
package com.tencent.bugly.crashreport;

import android.util.Log;

public class CrashReport {

    public static void postCatchedException(Throwable thr) {
        Log.e("CrashReport", "caught exception", thr);
    }
}
