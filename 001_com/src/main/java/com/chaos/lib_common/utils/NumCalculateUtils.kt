/*
 * Does two-decimal arithmetic on Double or numeric String operands: it converts them to
 * BigDecimal, computes exactly, rounds toward positive infinity, and returns a Double.
 * divWithOneDot is the exception, keeping one decimal and rounding half up.
 */
package com.chaos.lib_common.utils

import java.math.BigDecimal
import java.math.RoundingMode

object NumCalculateUtils {

    /**
     * Scale kept by every method except divWithOneDot, so results carry at most two decimals.
     */
    const val DECIMAL_POINT_NUMBER = 2

    @JvmStatic
    fun add(d1: Double, d2: Double): Double {
        // BigDecimal.valueOf goes through the double's decimal text, so 0.1 stays 0.1; NaN or
        // infinite input throws NumberFormatException.
        val addResult = BigDecimal.valueOf(d1)
            .add(BigDecimal.valueOf(d2))
        // ROUND_CEILING moves toward positive infinity, so 1.001 becomes 1.01 while -1.005 becomes
        // -1.00.
        return addResult.setScale(
            DECIMAL_POINT_NUMBER,
            BigDecimal.ROUND_CEILING
        ).toDouble()
    }

    @JvmStatic
    fun sub(d1: Double, d2: Double): Double {
        val subResult = BigDecimal.valueOf(d1)
            .subtract(BigDecimal.valueOf(d2))
        return subResult.setScale(
            DECIMAL_POINT_NUMBER,
            BigDecimal.ROUND_CEILING
        ).toDouble()
    }

    @JvmStatic
    fun mul(d1: Double, d2: Double): Double {
        val subResult = BigDecimal.valueOf(d1)
            .multiply(BigDecimal.valueOf(d2))
        return subResult.setScale(
            DECIMAL_POINT_NUMBER,
            BigDecimal.ROUND_CEILING
        ).toDouble()
    }

    @JvmStatic
    fun div(d1: Double, d2: Double): Double {
        // A zero divisor throws ArithmeticException; the quotient is rounded up to two decimals,
        // so 1 divided by 3 gives 0.34.
        val divResult = BigDecimal.valueOf(d1).divide(
            BigDecimal.valueOf(d2),
            DECIMAL_POINT_NUMBER,
            RoundingMode.CEILING
        )
        return divResult.toDouble();
    }

    fun divWithOneDot(d1: Double, d2: Double): Double {
        // Half-up to one decimal: 1/3 gives 0.3 and 2/3 gives 0.7.
        val divResult = BigDecimal.valueOf(d1).divide(
            BigDecimal.valueOf(d2),
            1,
            RoundingMode.HALF_UP
        )
        return divResult.toDouble();
    }

    @JvmStatic
    fun add(d1: String, d2: String): Double {
        // BigDecimal(String) throws NumberFormatException for text that is not a decimal number.
        val addResult = BigDecimal(d1)
            .add(BigDecimal(d2))
        return addResult.setScale(
            DECIMAL_POINT_NUMBER,
            BigDecimal.ROUND_CEILING
        ).toDouble()
    }

    fun add(vararg d1: Double): Double {
        // Rounds after every addition, so small terms grow upward: adding 0.001 three times yields
        // 0.01, 0.02, then 0.03, while the exact sum 0.003 would round to 0.01; an empty argument
        // list returns 0.0.
        var result = 0.0
        for (value in d1) {
            result = add(result, value)
        }
        return result
    }


    @JvmStatic
    fun sub(d1: String, d2: String): Double {
        val subResult = BigDecimal(d1).subtract(BigDecimal(d2))
        return subResult.setScale(
            DECIMAL_POINT_NUMBER,
            BigDecimal.ROUND_CEILING
        ).toDouble()
    }

    @JvmStatic
    fun mul(d1: String, d2: String): Double {
        val subResult = BigDecimal(d1).multiply(BigDecimal(d2))
        return subResult.setScale(
            DECIMAL_POINT_NUMBER,
            BigDecimal.ROUND_CEILING
        ).toDouble()
    }

    @JvmStatic
    fun div(d1: String, d2: String): Double {
        val subResult = BigDecimal(d1).divide(BigDecimal(d2), DECIMAL_POINT_NUMBER, RoundingMode.CEILING)
        return subResult.setScale(
            DECIMAL_POINT_NUMBER,
            BigDecimal.ROUND_CEILING
        ).toDouble()
    }

}
