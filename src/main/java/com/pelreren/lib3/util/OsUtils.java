/*
 * Finds the name of the current process by matching its pid against the running app processes, and
 * returns null when it is not in the list.
 */
package com.pelreren.lib3.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * 进程信息
 */
public class OsUtils {

    public static String getCurrentProcessName(Context context) {
        // myPid is the calling process, so in an app with several processes each process gets its
        // own name.
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }
}
