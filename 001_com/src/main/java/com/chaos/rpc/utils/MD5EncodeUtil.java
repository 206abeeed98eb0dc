/*
 * MD5 digests of UTF-8 text returned as 32-character hex strings in upper or lower case, plus
 * helpers that convert between byte arrays and hex text. Both encode methods hash with
 * MessageDigest and hand the 16 result bytes to the shared private hex formatter, changing only
 * the final case. Any failure, including a null input, is rethrown as a RuntimeException.
 */
package com.chaos.rpc.utils;

import java.security.MessageDigest;

public class MD5EncodeUtil {
    // 从字节数组到十六进制字符串转换
    private static String bytesToHexString(byte[] bytes) {
        StringBuilder hexString = new StringBuilder("");
        // Null or empty input returns null rather than an empty string.
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (byte aByte : bytes) {
            // Masking turns the signed byte into 0 to 255, and a single hex digit gets a leading
            // zero, so -1 gives "ff" and 10 gives "0a".
            int v = aByte & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                hexString.append(0);
            }
            hexString.append(hv);
        }
        return hexString.toString();
    }

    // 从十六进制字符串到字节数组转换
    public static byte[] hexStringToBytes(String hexstr) {
        if (hexstr == null || hexstr.equals("")) {
            return null;
        }
        // Upper-casing first lets `charToByte` find lowercase digits in its uppercase table.
        hexstr = hexstr.toUpperCase();
        // Only whole pairs are read, so an odd trailing character is not converted.
        int length = hexstr.length() / 2;
        // 将十六进制字符串转换成大写得到字符串的长度
        char[] hexChars = hexstr.toCharArray();// 将十六进制字符串转换成字符数组
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The first character of each pair is the high nibble, e.g. "1f" becomes "1F", giving
            // 1 << 4 | 15 = 31.
            bytes[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return bytes;
    }

    // 打印字节数据的十六进制字符串
    public static void printHexString(byte[] b) {
        // Prints the bytes as uppercase two-digit hex to standard output, with no separator or
        // newline.
        for (byte aB : b) {
            String hex = Integer.toHexString(aB & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            System.out.print(hex.toUpperCase());
        }
    }

    // char字符转换成byte
    private static byte charToByte(char c) {
        // Returns the character's index in the uppercase table, or -1 if it is not there.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    // MD5, 大写十六进制
    public static String encode(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null value fails here, and the catch below wraps that failure as well.
            byte[] result = digest.digest(value.getBytes("utf-8"));
            return bytesToHexString(result).toUpperCase();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // MD5, 小写十六进制
    public static String encodeLowCase(String value) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] result = digest.digest(value.getBytes("utf-8"));
            return bytesToHexString(result).toLowerCase();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
