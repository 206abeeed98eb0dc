/*
 * sign turns text into a hex string with ConvertUtils and AES-encrypts it to Base64 under aesKey.
 * unSign runs those steps in reverse, so both calls need the same key.
 */
package com.lk.push.util;

import com.lk.push.sign.AES;
import com.lk.push.sign.ConvertUtils;

public class QUANERASignUtil {
    public static String sign(String text, String aesKey) {
        String hexString = ConvertUtils.stringToHexString(text);
        return AES.encryptToBase64(hexString, aesKey);
    }

    public static String unSign(String text, String aesKey) {
        return ConvertUtils.hexStringToString(AES.decryptFromBase64(text, aesKey));
    }

}
