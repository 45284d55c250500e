/*
 * Computes MD5 digests of strings, streams and files and renders them through toHex; stream and
 * file read failures give an empty string rather than throwing.
 */
package com.pelreren.iehp.smart.shlib.http.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，结果为32位小写十六进制
 */
public class MD5Util {

    public static String getMD5Str(String str) {
        MessageDigest digest = newDigest();
        // A null argument is hashed as the text "null"; the 16-byte digest becomes 32 hex
        // characters.
        return toHex(digest.digest(String.valueOf(str).getBytes(StandardCharsets.UTF_8)));
    }

    public static String md5Encrypt(String str) {
        // Same result as getMD5Str.
        return getMD5Str(str);
    }

    /**
     * 读取失败时返回空串（与任何摘要都不相等）
     */
    public static String md5(InputStream in) {
        MessageDigest digest = newDigest();
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                // Feeds only the len bytes just read, so a short final read doesn't hash stale
                // buffer bytes.
                digest.update(buffer, 0, len);
            }
        } catch (IOException e) {
            LogUtil.e(e.getMessage());
            return "";
        } finally {
            try {
                // Closes the caller's stream on every path, including after a read error.
                in.close();
            } catch (IOException ignored) {
            }
        }
        return toHex(digest.digest());
    }

    public static String md5File(File file) {
        try {
            // A missing file throws FileNotFoundException, an IOException, so it also yields an
            // empty string; md5 closes the stream opened here.
            return md5(new FileInputStream(file));
        } catch (IOException e) {
            LogUtil.e(e.getMessage());
            return "";
        }
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected in practice.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // b & 0xff turns the signed byte into 0..255, e.g. -1 becomes 255 and prints "ff";
            // %02x pads 10 to "0a" so each byte is two characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
