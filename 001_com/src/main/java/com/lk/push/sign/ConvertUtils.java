/*
 * Each byte of the text's UTF-8 form becomes two lower-case hex digits, and hexStringToString
 * reverses this; null gives null.
 */
package com.lk.push.sign;

import java.nio.charset.StandardCharsets;

/**
 * Converts text to the hex form of its UTF-8 bytes and back.
 */
public class ConvertUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String stringToHexString(String text) {
        if (text == null) return null;
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Example: 'A' is byte 0x41, giving high nibble 4 and low nibble 1, so "41"; the 0x0f
            // mask keeps negative bytes in range.
            sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
        }
        return sb.toString();
    }

    public static String hexStringToString(String hex) {
        if (hex == null) return null;
        // An odd length drops the last digit; a pair that is not hex throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
