/*
 * Encrypts and decrypts strings with Triple DES under one fixed key, Base64 without line breaks;
 * every failure is logged and turned into an empty string instead of an exception.
 */
package com.pelreren.iehp.smart.shlib.http.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 密码、验证码上传前的 3DES 加密（DESede/ECB/PKCS5Padding，结果 Base64）
 */
public class DescUtil {
    private static final String ALGORITHM = "DESede";
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";
    /**
     * DESede needs a 24-byte key; these 24 ASCII characters give exactly 24 UTF-8 bytes.
     */
    private static final byte[] KEY = "shsdk-3des-key-24-bytes!".getBytes(StandardCharsets.UTF_8);

    public static String encrypt3DES(String data) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, ALGORITHM));
            // String.valueOf turns null into the text "null"; PKCS5 pads to 8-byte blocks, so a
            // 6-byte input gives 8 cipher bytes and 12 Base64 characters.
            byte[] out = cipher.doFinal(String.valueOf(data).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e("encrypt3DES " + e.getMessage());
            return "";
        }
    }

    public static String decrypt3DES(String data) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, ALGORITHM));
            // Malformed Base64 or ciphertext made under another key fails here or in doFinal and
            // ends in the catch, returning an empty string.
            byte[] out = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.e("decrypt3DES " + e.getMessage());
            return "";
        }
    }
}
