/*
 * Pins NumCalculateUtils with exact comparisons (delta 0.0). Two-place results round toward
 * positive infinity: 1.231 gives 1.24, 0 − 1.239 gives −1.23 and 10/3 gives 3.34. divWithOneDot
 * gives 3.3. Empty text throws NumberFormatException, and division by zero throws
 * ArithmeticException.
 */
package com.chaos.lib_common.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class NumCalculateUtilsTest {
    @Test
    fun moneyResultsRoundUpToTwoPlaces() {
        assertEquals(0.3, NumCalculateUtils.add(0.1, 0.2), 0.0)
        assertEquals(1.24, NumCalculateUtils.add(1.231, 0.0), 0.0)
        assertEquals(-1.23, NumCalculateUtils.sub(0.0, 1.239), 0.0)
        assertEquals(3.34, NumCalculateUtils.div(10.0, 3.0), 0.0)
        assertEquals(3.3, NumCalculateUtils.divWithOneDot(10.0, 3.0), 0.0)
        assertEquals(2.47, NumCalculateUtils.mul(1.234, 2.0), 0.0)
    }

    @Test(expected = NumberFormatException::class)
    fun emptyAmountTextIsRejected() {
        NumCalculateUtils.add("", "1")
    }

    @Test(expected = ArithmeticException::class)
    fun divisionByZeroIsRejected() {
        NumCalculateUtils.div(1.0, 0.0)
    }
}
