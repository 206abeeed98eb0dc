package com.chaos.rpc.utils;

import android.util.Base64;

import com.chaos.rpc.constant.SignType;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

/**
 * Signs request parameters: they are sorted by key and joined as key=value with "&" (nested
 * objects and lists written as {@link ViPaySignUtils#traverseMap} writes them, null values and the
 * "sign" field left out).
 * <ul>
 * <li>{@link SignType#md5}: lowercase MD5 of that text followed by "&key=" and the key.</li>
 * <li>{@link SignType#rsa}: SHA1withRSA of that text with the key as a Base64 PKCS#8 private key,
 * in Base64 without line breaks.</li>
 * </ul>
 */
public class SignUtils {

    public static String getSignResult(SignType signType, String key, Map<String, Object> params) {
        Map<String, Object> signParams = new HashMap<>();
        if (params != null) {
            signParams.putAll(params);
        }
        signParams.remove("sign");
        String signText = ViPaySignUtils.traverseMap(false, ViPaySignUtils.sortMapByKey(signParams));
        if (signType == SignType.rsa) {
            try {
                PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT));
                Signature signature = Signature.getInstance("SHA1WithRSA");
                signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(keySpec));
                signature.update(signText.getBytes("UTF-8"));
                return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot sign with this key", e);
            }
        }
        return MD5EncodeUtil.encodeLowCase(signText + "&key=" + key);
    }
}
