/* Stand-in for FastBle's HexUtil: bytes as lower-case hex text (not the real library). */
package com.clj.fastble.utils;

public class HexUtil {

    public static String encodeHexStr(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    public static String formatHexString(byte[] data) {
        return data == null ? null : encodeHexStr(data);
    }
}
