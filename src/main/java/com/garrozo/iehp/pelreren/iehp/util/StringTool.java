/*
 * Gathers static conversions used around the gateway protocol: byte arrays to hex text, hex text
 * back to a string, weekday bit strings to and from a byte, and phone number masking.
 */
package com.garrozo.iehp.pelreren.iehp.util;

import java.util.Arrays;
import java.util.Locale;

/**
 * 字节、十六进制、二进制字符串之间的转换
 */
public class StringTool {

    /**
     * 发往网关的协议数据（协议字节原样发送）
     */
    public static byte[] getBytes(byte[] protocolBytes) {
        // Returns a copy, so later changes to the caller's array do not affect the result. A null
        // array throws NullPointerException.
        return Arrays.copyOf(protocolBytes, protocolBytes.length);
    }

    /**
     * 网关发来的协议数据
     */
    public static byte[] parseBytes(byte[] data) {
        return Arrays.copyOf(data, data.length);
    }

    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff stops a negative byte from sign-extending, so -1 becomes "ff" and
            // not "ffffffff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String byte2Hexstr(byte[] bytes) {
        // Locale.ROOT keeps the upper-casing independent of the device locale.
        return bytesToHexString(bytes).toUpperCase(Locale.ROOT);
    }

    /**
     * 十六进制串还原成字符串，如 "6869" 为 "hi"
     */
    public static String HexStringtoString(String hex) {
        // An odd-length input drops its last digit, and a pair that is not hex throws
        // NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        // The bytes are decoded with the platform default charset.
        return new String(bytes);
    }

    /**
     * 星期的7位二进制串转为字节，如 "0000011" 为 3
     */
    public static byte BinaryStringToByte(String binary) {
        // Eight digits with a leading 1, such as "11111111", parse to 255 and wrap to -1 after the
        // cast.
        return (byte) Integer.parseInt(binary, 2);
    }

    /**
     * 字节转为7位二进制串，如 3 为 "0000011"
     */
    public static String ByteToBinaryString(byte b) {
        // 0x7f keeps only the low seven bits, so (byte) 0x83 also gives "0000011".
        String s = Integer.toBinaryString(b & 0x7f);
        StringBuilder sb = new StringBuilder();
        for (int i = s.length(); i < 7; i++) {
            sb.append('0');
        }
        return sb.append(s).toString();
    }

    /**
     * 手机号中间四位隐藏，如 13800000001 为 138****0001
     */
    public static String encryptionPhoneNmber(String phone) {
        // Null, or a string of any length other than 11, is returned unchanged.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
