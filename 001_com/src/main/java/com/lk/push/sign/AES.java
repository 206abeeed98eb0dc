/*
 * Both methods build a fresh Cipher per call and use the key's UTF-8 bytes directly as the AES
 * key, so the key text must encode to 16, 24 or 32 bytes. Any other length, null input, bad Base64
 * or wrong padding is caught and returned as null.
 */
package com.lk.push.sign;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with the key given as text; the cipher text travels as Base64.
 * Failures give null.
 */
public class AES {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encryptToBase64(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // NO_WRAP keeps the Base64 on one line; decrypt decodes with the same flag.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decryptFromBase64(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // Example: a 16-character ASCII key gives 16 bytes, so AES-128.
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
