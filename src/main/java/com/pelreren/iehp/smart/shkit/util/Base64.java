/*
 * Wraps android.util.Base64 with NO_WRAP on both sides, so encoded text contains no line breaks.
 */
package com.pelreren.iehp.smart.shkit.util;

/**
 * Base64编解码（无换行）
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.NO_WRAP);
    }
}
