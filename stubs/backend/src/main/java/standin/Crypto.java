/*
 * Stand-in backend (not the real servers): the server side of the app's wire protection, with keys
 * of its own from seed.json: the 3DES body encryption of calls marked encrypted (lib3 Des3_g), the
 * RSA private-key answer of the key call (lib3 RSACoder.decryptByPublicKey reads it), and the
 * smart-home kit's 3DES of passwords and codes (shlib DescUtil, whose key the kit holds).
 */
package standin;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

final class Crypto {
    /** The 3DES key the key call hands out (HttpUtil.DES_KEY on the app side). */
    final String desKey;
    private final String iv;
    /** The smart-home kit's field key (shlib DescUtil). */
    private final String shKey;
    private final PrivateKey rsa;

    Crypto(JsonObject keys) {
        desKey = keys.get("des").getAsString();
        iv = keys.get("desIv").getAsString();
        shKey = keys.get("shDes").getAsString();
        try {
            rsa = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(
                    Base64.getMimeDecoder().decode(keys.get("rsaPrivate").getAsString())));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The public key of the pair, as the app fetches it: Base64 of the X.509 SubjectPublicKeyInfo DER. */
    String publicKey() {
        try {
            java.security.interfaces.RSAPrivateCrtKey k = (java.security.interfaces.RSAPrivateCrtKey) rsa;
            return Base64.getEncoder().encodeToString(KeyFactory.getInstance("RSA").generatePublic(
                    new java.security.spec.RSAPublicKeySpec(k.getModulus(), k.getPublicExponent())).getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    String encode3des(String plain) {
        return Base64.getEncoder().encodeToString(des(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8)));
    }

    String decode3des(String text) {
        return new String(des(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private byte[] des(int mode, byte[] in) {
        try {
            Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            c.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(desKey.getBytes(StandardCharsets.UTF_8))),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return c.doFinal(in);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("not 3DES with the stand-in's key", e);
        }
    }

    /** A field the smart-home kit sends 3DES-encrypted (shlib DescUtil: ECB, Base64); as sent when it is not. */
    String shDecode(String text) {
        try {
            Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(shKey.getBytes(StandardCharsets.UTF_8), "DESede"));
            return new String(c.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException plain) {
            return text;
        }
    }

    /** Encrypted with the private key, block by block, in Base64: the app decrypts with the public key. */
    String encryptByPrivateKey(String plain) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.ENCRYPT_MODE, rsa);
            byte[] in = plain.getBytes(StandardCharsets.UTF_8);
            int block = ((java.security.interfaces.RSAKey) rsa).getModulus().bitLength() / 8 - 11;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < in.length; i += block) {
                out.writeBytes(c.doFinal(in, i, Math.min(block, in.length - i)));
            }
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
