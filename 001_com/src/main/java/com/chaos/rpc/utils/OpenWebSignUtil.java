/*
 * Builds the text to be signed from a parameter map. It keeps keys whose values are not blank,
 * excludes the signature and a few other reserved keys, sorts them, and joins them as key=value
 * pairs with ampersands.
 */
package com.chaos.rpc.utils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Map;

public class OpenWebSignUtil {
    public static String getSignStr(Map<String, Object> signMap) {
        LinkedList<String> keyList = new LinkedList<>();
        for (String key : signMap.keySet()) {
            Object value = signMap.get(key);
            // Null, empty, single-space and "null" values are skipped, compared by content.
            if (value == null || "".equals(value) || " ".equals(value) || "null".equals(value)) {
                continue;
            }
            if ("sign".equals(key) || "signData".equals(key) || "ipAddress".equals(key) || "class".equals(key) || "sign_type".equals(key)) {
                continue;
            }
            keyList.add(key);
        }
        // Natural String order is case-sensitive, so uppercase keys sort before lowercase ones.
        Collections.sort(keyList);
        StringBuilder sb = new StringBuilder();
        for (String key : keyList) {
            // Values are appended through their string form, e.g. {b=2, a=1, sign=x} gives
            // "a=1&b=2".
            sb.append(key).append("=").append(signMap.get(key)).append("&");
        }
        // If no key is kept, the result is an empty string; otherwise the last ampersand is cut
        // off.
        return sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
    }
}
