/*
 * Produces a Base64 MD5withRSA signature of a byte array using an RSA private key held as a Base64
 * PKCS#8 string. sign fetches the key string through getPrivateKey, decodes it, builds the key
 * with KeyFactory, signs the content and encodes the result, using NO_WRAP for both Base64 steps.
 */
package com.pelreren.iehp.smart.shlib.http.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSignUtil {
    /**
     * MD5withRSA 签名，使用私钥签名
     *
     * @param context context
     * @param content content
     * @return Base64 编码的签名
     * @throws InvalidKeyException       invalidKeyException
     * @throws NoSuchAlgorithmException  noSuchAlgorithmException
     * @throws SignatureException        signatureException
     * @throws InvalidKeySpecException   invalidkey
     */
    public static String sign(Context context,byte[] content)
            throws InvalidKeyException, NoSuchAlgorithmException, SignatureException,
            InvalidKeySpecException {
        String prikey = getPrivateKey(context);
        // A null or empty key string stops here, so the caller gets this fixed message text
        // instead of a Base64 signature and no key parsing runs.
        if(TextUtils.isEmpty(prikey)){
            return "私钥获取失败,请检查";
        }
        byte[] priKey = decodeBase64(prikey);
        // The decoded bytes must be a PKCS#8 DER private key; any other format makes
        // generatePrivate throw InvalidKeySpecException.
        PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(priKey);
        KeyFactory keyf = KeyFactory.getInstance("RSA");
        PrivateKey myprikey = keyf.generatePrivate(priPKCS8);
        // 用私钥对信息生成数字签名
        Signature signet = Signature.getInstance("MD5withRSA");
        // initSign must come before update and sign; a new Signature object is created on each
        // call, so calls share no signing state.
        signet.initSign(myprikey);
        signet.update(content);
        byte[] signed = signet.sign();
        return encodeBase64(signed);
    }

    private static byte[] decodeBase64(String str) {
        return Base64.decode(str, Base64.NO_WRAP);
    }

    private static String encodeBase64(byte[] bstr) {
        return Base64.encodeToString(bstr, Base64.NO_WRAP);
    }


    private static String getPrivateKey(Context context){
        String str = "YOUR_RSA_PRIVATE_KEY_BASE64";
        return str;
    }

}
