/*
 * Does arithmetic on decimal amounts passed as strings, using BigDecimal so there are no binary
 * floating-point errors, and returns the result as a string. Each method parses its own inputs and
 * rounds toward zero where it rounds at all. Most methods pass the result to
 * ValidateUtils.isValidate and return an empty string when that check rejects it. The methods
 * share no state, so they can be called in any order.
 */
package com.chaos.module_coolcash.common.utils;

import android.text.TextUtils;

import com.chaos.lib_common.utils.ValidateUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtils {
    // 金额元转分：乘以 100 后舍去小数
    public static String multiply100(String money) {
        // new BigDecimal throws NumberFormatException on text that is not a number, empty text
        // included. Example: "12.345" times 100 is 1234.500, and ROUND_DOWN at scale 0 drops the
        // fraction, giving "1234".
        BigDecimal multiply = new BigDecimal(money).multiply(new BigDecimal("100"));
        BigDecimal money100 = multiply.setScale(0, BigDecimal.ROUND_DOWN);
        return ValidateUtils.isValidate(money100) ? money100.toString() : "";
    }

    // 按汇率相乘，保留 len 位小数（舍去）
    public static String multiplyTarget(String money,String rate, int len) {
        BigDecimal multiply = new BigDecimal(money).multiply(new BigDecimal(rate));
        // ROUND_DOWN truncates toward zero, so at len 2 a product of 1.239 becomes 1.23 and -1.239
        // becomes -1.23.
        BigDecimal target = multiply.setScale(len, BigDecimal.ROUND_DOWN);
        return ValidateUtils.isValidate(target) ? target.toString() : "";
    }
    // 按汇率相除，保留 len 位小数（舍去）
    public static String divideTarget(String money,String rate, int len) {
        // Giving divide a scale and rounding mode lets quotients that never end still return, so
        // "10" / "3" at len 2 gives "3.33"; a rate of "0" still throws ArithmeticException.
        BigDecimal divide = new BigDecimal(money).divide(new BigDecimal(rate),len,BigDecimal.ROUND_DOWN);
        return ValidateUtils.isValidate(divide) ? divide.toString() : "";
    }
    // 两个数值相加
    public static String addTarget(String money,String rate) {
        BigDecimal add = new BigDecimal(money).add(new BigDecimal(rate));
        return ValidateUtils.isValidate(add) ? add.toString() : "";
    }

    public static String multiplyUSTarget(String money,String rate, int len) {
        BigDecimal multiply = new BigDecimal(money).multiply(new BigDecimal(rate));
        BigDecimal setScale = multiply.setScale(len, BigDecimal.ROUND_DOWN);
        //自行实现向50取整的逻辑
        BigDecimal[] bigDecimals = setScale.divideAndRemainder(new BigDecimal("50"));
        BigDecimal subtract = (setScale).subtract(bigDecimals[1]);
        return ValidateUtils.isValidate(subtract) ? subtract.toString() : "";
    }

    public static String divide100(String financeAmt) {
        // Null or empty input is treated as zero, so the method returns a value instead of
        // throwing.
        if(TextUtils.isEmpty(financeAmt)){
            financeAmt = "0";
        }
        // Division by 100 always ends, so exact divide cannot throw here. Example: "1234" gives
        // "12.34".
        BigDecimal money100 = new BigDecimal(financeAmt).divide(new BigDecimal("100"));
        return ValidateUtils.isValidate(money100) ? money100.toString() : "";
    }
    // 计算两个数值相减
    public static String subtraction(String minuend,String difference){
        // Both operands are checked before parsing, so input that fails the check gives "" instead
        // of an exception.
        if(!ValidateUtils.isValidate(minuend) || !ValidateUtils.isValidate(difference)){
            return "";
        }
        BigDecimal subtract = new BigDecimal(minuend).subtract(new BigDecimal(difference));
        return ValidateUtils.isValidate(subtract) ? subtract.toString() : "";
    }

    // 计算两个数值相加
    public static String add(String augend,String difference){
        if(!ValidateUtils.isValidate(augend) || !ValidateUtils.isValidate(difference)){
            return "";
        }
        BigDecimal sum = new BigDecimal(augend).add(new BigDecimal(difference));
        return ValidateUtils.isValidate(sum) ? sum.toString() : "";
    }

    /**
     * 判断金额负数的方法
     * @param augend 减数
     * @param difference 被减数
     * 返回 负数：-1
     *　　　　正数：1
     *　　　　为０：0
     */
    public static int PositiveNumber(String augend,String difference){
        // If either input fails the check, the method reports 1, the same as a positive result.
        if(!ValidateUtils.isValidate(difference)){
            return 1;
        }
        if(!ValidateUtils.isValidate(augend)){
            return 1;
        }
        BigDecimal finance = new BigDecimal(augend);
        // The sign is that of difference minus augend. Example: augend "50" and difference "30"
        // give -20, so the method returns -1; BigDecimal.compareTo returns only -1, 0 or 1.
        BigDecimal sum = new BigDecimal(difference).subtract(finance);
        return sum.compareTo(BigDecimal.ZERO);
    }

    /**
     * 判断KHR金额是否为100的倍数
     * @param data 金额
     */
    public static boolean khrLimit(String data) {
        BigDecimal nominal = new BigDecimal(data);
        BigDecimal[] bigDecimals = nominal.divideAndRemainder(new BigDecimal("100"));
        // compareTo ignores scale, so "500.00" leaves remainder 0.00 and counts as a multiple.
        // "250" leaves 50 and returns false.
        return bigDecimals[1].compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     * 获取千位分隔的整数
     * @param data 额度
     */
    public static String getIntergeDecimal(String data) {
        if(!ValidateUtils.isValidate(data)){
            return "";
        }
        // The value goes through a double, and the pattern has no fraction digits, so
        // DecimalFormat rounds half-even: 1234567.5 becomes "1,234,568". The grouping symbol comes
        // from the default locale.
        double v = Double.parseDouble(data);
        DecimalFormat decimalFormat=new DecimalFormat("###,###");

        return decimalFormat.format(v);
    }

}
