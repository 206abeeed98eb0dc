/*
 * Builds display strings for dollar and riel amounts by wrapping the formatted value and a
 * currency symbol or code in big and small tags, and turns decimal amounts into whole hundredths.
 * showWay picks the symbol form only when it equals SYMBOL, and any other value, ABBR included,
 * gives the code form.
 */
package com.chaos.module_bill_payment.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public class MoneyUtils {
    public static int ABBR = 162;
    public static int SYMBOL = 161;

    public static String dollarShow(String value,int showWay) {
        String symbol = "$" + Utils.Companion.getTwoDecimal(value);
        String abbr = "<big>" + Utils.Companion.getTwoDecimal(value) + "</big><small>USD</small>";
        if (showWay == SYMBOL) {
            return symbol;
        } else {
            return abbr;
        }
    }

    public static String dollarShowOrign(String value,int showWay) {
        String symbol = "<small>$</small><big>" + Utils.Companion.getTwoDecimal(value) + "</big>";
        String abbr = "<big>" + Utils.Companion.getTwoDecimal(value) + "</big><small>USD</small>";
        if (showWay == SYMBOL) {
            return symbol;
        } else {
            return abbr;
        }
    }

    public static String khrShow(String value, int showWay) {
        String symbol = "<big>" + "\u17DB" + "</big>" + Utils.Companion.getIntergeDecimal(value);
        String abbr = "<big>" + Utils.Companion.getIntergeDecimal(value) + "</big><small>KHR</small>";
        if (showWay == SYMBOL) {
            return symbol;
        } else {
            return abbr;
        }
    }
    /**
     * 放大100倍，小数部分舍去
     */
    public static String multiply100(String value) {
        // Non-numeric text throws NumberFormatException and null throws NullPointerException, and
        // neither is caught.
        BigDecimal b1 = new BigDecimal(value);
        BigDecimal b2 = new BigDecimal("100");
        BigDecimal b = b1.multiply(b2);
        // ROUND_DOWN cuts toward zero: "12.345" gives 1234.500 and then 1234, and "-1.239" gives
        // -123.
        b = b.setScale(0, BigDecimal.ROUND_DOWN);
        if (isValidate(b)) {
            return b.toString();
        } else {
            return "";
        }
    }
    /**
     * Both null and "" count as invalid.
     */
    public static boolean isValidate(String object) {
        return !TextUtils.isEmpty(object);
    }

    /**
     * multiply100 passes a BigDecimal, so this non-null check is the overload it uses.
     */
    public static <T> boolean isValidate(T object) {
        return object != null;
    }
}
