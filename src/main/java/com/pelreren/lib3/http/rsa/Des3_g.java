/*
 * Triple DES helpers in CBC mode with a fixed IV and a caller-supplied key; encode and decode use
 * standard Base64, h5decode URL-safe Base64, and all three throw failures to the caller.
 */
package com.pelreren.lib3.http.rsa;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES加密解密：DESede/CBC/PKCS5Padding，密钥为24位字符串，结果为Base64
 */
public class Des3_g {

    // 向量
    private static final String IV = "01234567";

    /**
     * 加密
     *
     * @param plainText 明文
     * @param secretKey 密钥
     */
    public static String encode(String plainText, String secretKey) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, secretKey);
        // A null plainText throws NullPointerException; PKCS5 pads to 8-byte blocks, e.g. 10 bytes
        // become 16.
        byte[] encryptData = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encryptData, Base64.NO_WRAP);
    }

    /**
     * 解密
     *
     * @param encryptText 密文
     * @param secretKey   密钥
     */
    public static String decode(String encryptText, String secretKey) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, secretKey);
        byte[] decryptData = cipher.doFinal(Base64.decode(encryptText, Base64.NO_WRAP));
        return new String(decryptData, StandardCharsets.UTF_8);
    }

    /**
     * H5传来的密文（URL安全的Base64）解密
     */
    public static String h5decode(String encryptText, String secretKey) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, secretKey);
        // URL_SAFE expects '-' and '_' in place of '+' and '/'.
        byte[] decryptData = cipher.doFinal(Base64.decode(encryptText, Base64.URL_SAFE | Base64.NO_WRAP));
        return new String(decryptData, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String secretKey) throws Exception {
        // DESedeKeySpec uses the first 24 key bytes and throws InvalidKeyException when fewer are
        // given, e.g. a 30-byte key uses bytes 0..23.
        DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes(StandardCharsets.UTF_8));
        // JCA algorithm names are case-insensitive, so "desede" matches DESede.
        SecretKey deskey = SecretKeyFactory.getInstance("desede").generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        // The 8-character IV gives the 8 bytes CBC needs for a DES block; decode works only with
        // the same IV encode used.
        cipher.init(mode, deskey, new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
