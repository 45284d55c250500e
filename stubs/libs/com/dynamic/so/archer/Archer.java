/*
 * Stand-in for Archer's CPU-ABI probe: the device's first ABI as 0 armeabi, 1 armeabi-v7a, 2 x86,
 * 3 arm64-v8a, 4 x86_64, or -1 when unknown. Not the real library.
 */
package com.dynamic.so.archer;

import android.os.Build;

public class Archer {

    private static final String[] ABIS = {"armeabi", "armeabi-v7a", "x86", "arm64-v8a", "x86_64"};

    public static int arch() {
        String abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
        for (int i = 0; i < ABIS.length; i++) {
            if (ABIS[i].equals(abi)) {
                return i;
            }
        }
        return -1;
    }
}
