/*
 * Decrypts Base64 data that was RSA-encrypted with the matching private key, block by block with
 * PKCS1 padding, using a public key cached after first use. The key is the built-in constant, or
 * text fetched once from the configured server when a server setting exists.
 */
package com.pelreren.lib3.http.rsa;

import android.util.Base64;

import com.pelreren.lib3.config.CommonLibConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA公钥解密：服务器用私钥加密的数据（Base64），按密钥长度分段解密
 */
public class RSACoder {

    // 应用内置的公钥（X.509，Base64）
    private static final String PUBLIC_KEY = "YOUR_RSA_PUBLIC_KEY";

    /**
     * Lazily filled cache, null until getPublicKey succeeds once.
     */
    private static String publicKey;

    /**
     * 公钥解密
     *
     * @param data 服务器返回的Base64密文
     * @return 明文
     */
    public static String decryptByPublicKey(String data) throws Exception {
        byte[] keyBytes = Base64.decode(getPublicKey(), Base64.NO_WRAP);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        RSAPublicKey key = (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Ciphertext block length is the modulus size in bytes, rounded up: (1024 + 7) / 8 = 128,
        // and 2048 bits gives 256.
        int blockSize = (key.getModulus().bitLength() + 7) / 8;
        // trim drops surrounding whitespace or newlines before decoding.
        byte[] encrypted = Base64.decode(data.trim(), Base64.NO_WRAP);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each block is decrypted on its own and the plaintexts are concatenated, e.g. 256 bytes
        // under a 1024-bit key form two 128-byte blocks; a trailing short block makes doFinal
        // throw.
        for (int offset = 0; offset < encrypted.length; offset += blockSize) {
            out.write(cipher.doFinal(encrypted, offset, Math.min(blockSize, encrypted.length - offset)));
        }
        // Bytes are decoded with Constants.DEFAULT_CHARSET.
        return out.toString(Constants.DEFAULT_CHARSET);
    }

    /**
     * 设置了服务器地址（community.server）时，公钥取自该服务器
     */
    private static synchronized String getPublicKey() throws Exception {
        // synchronized, so concurrent first callers do one fetch; if the fetch throws, the field
        // stays null and the next call retries.
        if (publicKey == null) {
            if (CommonLibConfig.SERVER_SETTING == null) {
                publicKey = PUBLIC_KEY;
            } else {
                // The setting is joined without a separator, so it must end with a slash.
                HttpURLConnection connection = (HttpURLConnection) new URL(CommonLibConfig.SERVER_SETTING + "stub/rsa-public-key").openConnection();
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    // trim strips surrounding whitespace before the text is cached.
                    publicKey = out.toString(Constants.DEFAULT_CHARSET).trim();
                } finally {
                    connection.disconnect();
                }
            }
        }
        return publicKey;
    }
}
