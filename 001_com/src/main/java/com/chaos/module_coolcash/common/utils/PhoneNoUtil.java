/*
 * Converts phone numbers between a stored form that starts with "8550", a bare local form without
 * the 855 code or leading 0, and spaced display forms. getUnformatPhone removes spaces and "+855",
 * then goes through add855Prefix to addPhoneAreaCode to reach the stored form. rmPhoneAreaCode
 * does the reverse, and the pattern methods only insert separators. All methods are static and
 * share no state.
 */
package com.chaos.module_coolcash.common.utils;

import android.text.TextUtils;

import com.chaos.lib_common.utils.ValidateUtils;

import java.util.regex.Pattern;

public class PhoneNoUtil {
    /**
     * 补全 8550 区号
     */
    public static String add855Prefix(String mobile) {
        return addPhoneAreaCode(mobile);
    }
    /**
     * 去掉前三位
     */
    public static String down855Prefix(String mobile) {
        // The first three characters are dropped whatever they are, so "855123" gives "123". A
        // string of three characters or fewer is returned unchanged.
        if (mobile.length()<=3)return mobile;
        return mobile.substring(3,mobile.length());
    }

    /**
     * 返回 855(0) 开头的号码
     */
    public static String fullTo8550(String mobile) {
        if (!ValidateUtils.isValidate(mobile))return "";
        // Input with any non-digit, such as text already holding "855(0)", is returned as is.
        if (!isNumeric(mobile)) return mobile;
        // "8550123" and "855123" both become "855(0)123". Any other run of digits, such as "123",
        // gets "855(0)" put in front.
        if (mobile.startsWith("8550")) return (mobile).replaceFirst("8550", "855(0)");
        if (mobile.startsWith("855")) return (mobile).replaceFirst("855", "855(0)");
        return "855(0)" + mobile;
    }

    //利用正则表达式判断字符串是否是数字
    public static boolean isNumeric(String str) {
        // The "*" quantifier also matches the empty string, so "" counts as numeric.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * clear space, remove +855, then add 8550 area code
     */
    public static String getUnformatPhone(String mobile430) {
        if (TextUtils.isEmpty(mobile430)) return mobile430;
        String mobile = mobile430.replace(" ", "");
        // replace removes every "+855" in the string, not only a leading one.
        mobile = mobile.replace("+855", "");
        return add855Prefix(mobile);
    }

    /**
     * 非855   格式手机号
     */
    public static String getNo855PatternNo(String mobile){
        if (!ValidateUtils.isValidate(mobile)) return "";
        mobile = mobile.replace(" ","");
        int length = mobile.length();
        // Numbers shorter than seven characters give "". A leading 0 takes a three-digit first
        // group: "012345678" becomes "012 345 678", and "12345678" becomes "12 345 678".
        if (length<7)return "";
        if (mobile.startsWith("0")) {
            return mobile.substring(0, 3) + " " + mobile.substring(3, 6) + " " + mobile.substring(6, length);
        }

        return mobile.substring(0, 2) + " " + mobile.substring(2, 5) + " " + mobile.substring(5, length);
    }

    public static String get855PatternNo(String mobile) {
        if (!ValidateUtils.isValidate(mobile)) return "";
        mobile = mobile.replace(" ","");
        int length = mobile.length();

        // The first three characters are taken as the country code. A fourth character of 0 adds a
        // three-digit group, so "8550123456789" becomes "+855 012 345 6789", while "85512345678"
        // becomes "+855 12 345 678".
        if (length<8)return mobile;
        if (mobile.substring(3, 4).equals("0")) {
            return "+" + mobile.substring(0, 3) + " " + mobile.substring(3, 6) + " " + mobile.substring(6, 9) + " " + mobile.substring(9, length);
        }else {
            return "+" + mobile.substring(0, 3) + " " + mobile.substring(3, 5) + " " + mobile.substring(5, 8) + " " + mobile.substring(8, length);

        }
    }




    /**
     * 去掉 855 区号及开头的 0
     */
    public static String rmPhoneAreaCode(String mobile) {
        if (TextUtils.isEmpty(mobile)) return "";
        // "8550" is tested before "855" so that the trunk 0 is removed together with the code; a
        // bare leading 0 is also removed, so "0123" gives "123".
        if (mobile.startsWith("8550")) return (mobile).replaceFirst("8550", "");
        if (mobile.startsWith("855")) return (mobile).replaceFirst("855", "");
        if (mobile.startsWith("0")) return (mobile).replaceFirst("0", "");
        return mobile;

    }

    /**
     * 返回 8550
     */
    public static String addPhoneAreaCode(String mobile) {
        // "855123", "0123" and "123" all become "8550123", and text that already starts with
        // "8550" is kept. Null or empty input gives "".
        if (TextUtils.isEmpty(mobile)) return "";
        if (mobile.startsWith("8550")) return mobile;
        if (mobile.startsWith("855")) return (mobile).replaceFirst("855", "8550");
        if (mobile.startsWith("0")) return "855" + mobile;
        return "8550" + mobile;
    }


}
