package com.chaos.rpc.utils;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key: passwords are encrypted with it before they are sent.
 */
public class RsaUtils {

    private static final String RSA = "RSA";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * The public key from its X.509 (SubjectPublicKeyInfo) encoding.
     */
    public static PublicKey getPublicKey(byte[] keyBytes) throws Exception {
        return KeyFactory.getInstance(RSA).generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    public static byte[] encryptData(byte[] data, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }

    /**
     * Encrypts the data and returns the cipher text in Base64.
     */
    public static String encryptDataStr(byte[] data, PublicKey publicKey) throws Exception {
        return Base64Utils.encode(encryptData(data, publicKey));
    }
}
